/*
 * Runs a first-launch profile screen that collects a mobile number and an email address. onCreate
 * marks the intro as shown, forwards to MainActivity when USER_COUNT is set, fetches category
 * deals when online, asks for contacts and accounts permissions, and wires the clicks to handler
 * objects that are given this activity. onResume offers the phone-number hint picker once, and
 * onActivityResult writes either a picked contact or a hint into mobileInput. InsertUserTask posts
 * mobileNumber and emailAddress with fixed filler values. Every SharedPreferences field opens the
 * same private file, so a flag written through one is read through all of them.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.bravalia.allinone.onlineshopping.AppStartIntro;
import com.bravalia.allinone.onlineshopping.R;

import com.bravalia.allinone.onlineshopping.ApiClient;
import app.social.Placeholder;
import app.shop.handlers.ContactsPickListener;
import app.shop.handlers.ProfileDefaultErrorListener;
import app.shop.handlers.ProfileSubmitClickListener;
import app.shop.handlers.UserProfileDealsResponseListener;
import app.shop.handlers.UserProfilePrivacyListener;
import app.shop.handlers.UserProfileSaveListener;
import app.dialogs.AppUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileActivity extends AppCompatActivity {

    public final Placeholder requestHelper = new Placeholder();
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set when the activity is constructed, so it is usable before onCreate and is what
     * getGoogleAccountName receives.
     */
    public final Context context = this;
    /**
     * All six of these fields are opened on "allinonesharedpreference" in MODE_PRIVATE, so they
     * are interchangeable views of one store.
     */
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences countDialogPrefs;
    public SharedPreferences userCountPrefs;
    public SharedPreferences comingFromPrefs;
    public SharedPreferences mobilePrefs;
    public Activity activity;
    public Pattern emailPattern;
    public Matcher emailMatcher;
    public String emailPatten = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public boolean checkFlag;
    public EditText mobileInput, emailInput;
    /**
     * Both start empty and are what InsertUserTask sends: emailAddress comes from the Google
     * account and mobileNumber is copied from mobileInput in onResume.
     */
    public String mobileNumber = "", emailAddress = "";
    public CheckBox termCheckBox;
    public RequestQueue requestQueue;
    public ApiClient networkHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SharedPreferences shared = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);
        // Check_Intro is written as true before AppStartIntro starts, so the intro opens only on
        // the first launch. This activity still finishes its own setup underneath it.
        boolean start = (shared.getBoolean("Check_Intro", false));
        if (!start) {
            shared.edit().putBoolean("Check_Intro", true).apply();
            Intent intent=new Intent(getApplicationContext(),AppStartIntro.class);
            startActivity(intent);
        }
        mobilePrefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);
        userCountPrefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);
        preferences = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);
        prefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);
        // The queue is created before the early exit below because onDestroy calls
        // requestQueue.stop() on every path, including when the activity forwards straight to
        // MainActivity.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // finish() does not return from onCreate, so return right after it to skip the setup
        // below on an activity that is already closing.
        if (userCountPrefs.getBoolean("USER_COUNT", false)) {

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
            return;

        }

        // When offline, no deals request is queued at all. Otherwise
        // UserProfileDealsResponseListener handles the reply and the shared
        // ProfileDefaultErrorListener instance handles failures.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {

            setProgressBarIndeterminateVisibility(true);

            StringRequest appRequest = new StringRequest(Request.Method.GET, "https://www.dealsapp.example/online_shopping/getCategoryDeals.php/",
                    new UserProfileDealsResponseListener(UserProfileActivity.this),
                    ProfileDefaultErrorListener.INSTANCE);
            requestQueue.add(appRequest);

        }

        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_user_profile);

        mobileInput = findViewById(R.id.input_mobile);

        emailInput = findViewById(R.id.input_email);
        activity = UserProfileActivity.this;

        // check current android version is marshmallow or not
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // if permissions are not avalaible request
            if (!AppUtils.hasAccountPermissions(getApplicationContext())) {
                // request permissions
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS},
                        1);
            }
        }
        // skip user profile screen
        TextView textView = findViewById(R.id.doLater);
        textView.setOnClickListener(new UserProfileSaveListener(this));

        // With permission the email is filled from the account and locked against editing. Without
        // it the field stays empty and editable.
        if (AppUtils.hasAccountPermissions(getApplicationContext())) {

            emailInput.setVisibility(View.VISIBLE);
            emailAddress = AppUtils.getGoogleAccountName(context);
            emailInput.setText(emailAddress);
            emailInput.setFocusable(false);
            emailInput.setEnabled(false);
        } else {

            emailInput.setVisibility(View.VISIBLE);
        }

        countDialogPrefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);

        comingFromPrefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);

        Button mProfileSave = findViewById(R.id.submitBtn);

        networkHelper = new ApiClient();

        ImageButton pickContacts = findViewById(R.id.userContacts);
        // The three click handlers receive this activity.
        pickContacts.setOnClickListener(new ContactsPickListener(this));

        termCheckBox = findViewById(R.id.checkTermCondition);

        TextView readCondition = findViewById(R.id.read_term_condition);
        readCondition.setOnClickListener(new UserProfilePrivacyListener(this));

        mProfileSave.setOnClickListener(new ProfileSubmitClickListener(this));

    }

    @Override
    public void onResume() {

        super.onResume();
        // onCreate returns right after finish(), before it sets the fields used below.
        if (isFinishing()) {
            return;
        }

        // Only runs when GET_ACCOUNTS is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

            try {
                boolean check = mobilePrefs.getBoolean("Check_Mobile", false);
                // Because onActivityResult runs before onResume when a picker returns, a number
                // written into mobileInput there reaches mobileNumber on this copy.
                mobileNumber = mobileInput.getText().toString();
                if (!check) {
                    // On Android 12 (S) and later the picker is skipped, but Check_Mobile is still
                    // set, so the hint is never offered there.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                        requestCredentialHint();
                    // If requestCredentialHint throws, control jumps to the catch before this
                    // write, so the picker is tried again on the next resume.
                    mobilePrefs.edit().putBoolean("Check_Mobile", true).apply();
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    // shows the phone number hint picker, answered in onActivityResult with request code 111
    @SuppressLint("HardwareIds")
    public final void requestCredentialHint() throws IntentSender.SendIntentException {
        // The picker shows a cancel button and asks for phone-number identifiers rather than email
        // accounts.
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true).build())
                .setPhoneNumberIdentifierSupported(true)
                .build();
        int requestCode = 111;
        // Each call builds a fresh GoogleApiClient only to get the hint intent. The result comes
        // back through onActivityResult under code 111.
        startIntentSenderForResult(Auth.CredentialsApi.getHintPickerIntent(new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API).build(), hintRequest).getIntentSender(),
                requestCode, null, 0, 0, 0);

    }

    @Override
    @SuppressLint("Range")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is read as a contact URI from the contacts provider. Nothing happens unless the
        // result is RESULT_OK.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {

                Uri contactData = data.getData();

                @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

                // An empty contact cursor skips everything, leaving the field unchanged.
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor
                            .getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String contactNumber = null;
                    // if the contact has a phone number, read it
                    if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
                        // query the first phone number of the contact

                        @SuppressLint("Recycle") Cursor phoneNumber = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        // The boolean from moveToFirst is ignored. If the contact has no phone
                        // rows, getString throws CursorIndexOutOfBoundsException, which is caught,
                        // and contactNumber becomes null.
                        phoneNumber.moveToFirst();

                        try {
                            contactNumber = phoneNumber.getString(phoneNumber.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));
                            // Lengths are measured before spaces are removed. For example "+1 555
                            // 123 4567" has 15 characters; substring(3, 15) gives "555 123 4567",
                            // and removing spaces gives "5551234567". A 12-character value loses
                            // its first character, while an 11-character one is kept whole.
                            if (contactNumber.length() == 10) {

                                mobileInput.setText(contactNumber);
                            } else if (contactNumber.length() == 11) {

                                contactNumber = contactNumber.substring(0, 11);
                            } else if (contactNumber.length() == 12) {

                                contactNumber = contactNumber.substring(1, 12);
                            } else if (contactNumber.length() == 15) {

                                contactNumber = contactNumber.substring(3, 15);
                            }

                            contactNumber = contactNumber.replace(" ", "");
                            System.out.println("number is:" + contactNumber);
                            mobileInput.setText(contactNumber);

                            mobileInput.setError(null);

                        } catch (CursorIndexOutOfBoundsException e) {
                            contactNumber = null;
                        } finally {
                            phoneNumber.close();
                        }
                    }
                    // if contact number is null or empty, fall back to the display name
                    if (contactNumber == null || contactNumber.equals("")) {
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        mobileInput.setText(name);

                        mobileInput.setError(null);

                    }
                }
                // The phone cursor is closed in its finally block, and the contact cursor only
                // here, after a RESULT_OK pick.
                cursor.close();
            }

        } else if (requestCode == 111) {
            // resultCode is not checked for the hint picker. A null intent or a missing credential
            // leaves the field as it was; otherwise the credential's id is shown.
            if (data != null) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (credential != null) {
                    String name = credential.getId();
                    mobileInput.setText(name);

                    mobileInput.setError(null);
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home button uses the same slide-out exit as back, then still passes the item to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {

            onBackPressed();

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], READ_CONTACTS as the first entry of the request, is checked. A
        // grant fills the email, but the field stays editable because it is locked only in
        // onCreate.
        if (requestCode == 1) {
            // if permissions are granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // try again
                emailAddress = AppUtils.getGoogleAccountName(context);
                emailInput.setText(emailAddress);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The slide transition replaces the default exit animation for this finish.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {

        // Stopping the queue halts its dispatchers, so queued requests such as the deals fetch are
        // not processed after the screen is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public class InsertUserTask extends AsyncTask<Void, Void, Void> {

        public String response;

        public HashMap<String, String> params;

        public InsertUserTask() {
            response = "";
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Only the mobile number and the email come from the user. Name, age and gender are
            // fixed filler values.
            params = new HashMap<>();
            params.put("userMobileNo", mobileNumber);
            params.put("userName", "Not Mention");
            params.put("userEmail", emailAddress);
            params.put("userAge", "00");
            params.put("userGender", "Not Mention");

            // The blocking POST runs on the background thread. Its reply is expected to be a JSON
            // object with a success field.
            response = networkHelper.makePostRequest("https://www.dealsapp.example/online_shopping/insert_user_details.php/result", params);

            JSONObject object;
            try {
                // A non-JSON reply raises JSONException, which is only printed, so the task
                // finishes the same way whether the insert succeeded or failed.
                object = new JSONObject(response);
                System.out.println("success=" + object.get("success"));
                // throws if the success flag is not numeric
                object.getInt("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            boolean count = countDialogPrefs.getBoolean("countDialog", false);

            boolean comingFrom = comingFromPrefs.getBoolean("COMING_FROM", false);

        }
    }
}
