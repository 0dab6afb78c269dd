/*
 * Collects a shopper's mobile number, name, email, age and gender on one screen and posts them to
 * a remote PHP endpoint. onCreate reads stored values from one shared preferences file. For a
 * returning user it fills the form from them; for a new user it tries to prefill the email from
 * the device account, asking for permission first where needed. The click handlers wired in
 * onCreate receive this activity. SubmitUserDetailsTask posts the activity's current detail fields
 * on a background thread and stores the numeric "success" code in responseCode. On the UI thread
 * it then chooses a toast or dialog from that code and the countDialog and COMING_FROM flags.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.allinone.onlineshopping.R;

import com.bravalia.allinone.onlineshopping.ApiClient;
import app.social.Placeholder;
import app.shop.handlers.ClearDetailsClickListener;
import app.shop.handlers.DismissCountDialogListener;
import app.shop.handlers.SubmitClickListener;
import app.shop.handlers.UserDetailsPrivacyListener;
import app.shop.handlers.UserDetailsSubmitListener;
import app.dialogs.AppUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsActivity extends AppCompatActivity {
	public final Placeholder requestManager = new Placeholder();
	public EditText mobileInput, emailInput, nameInput, ageInput;
	public RadioGroup userGender;
	public RadioButton genderButton;
	public final Context context = this;
	/**
	 * Written by the background task and read in onPostExecute; it stays 0 until a task parses a
	 * response.
	 */
	public int responseCode=0;
	public CheckBox checkTermCondition;
	/**
	 * showProgress chooses between the full result handling behind a progress dialog and a short
	 * toast of the raw code; it starts false and this class never sets it true.
	 */
	public boolean pendingFlw,showProgress=false;
	public Pattern pattern;
	public Matcher matcher;
	/**
	 * All six handles are opened on the same file in onCreate, so they share every key; the
	 * separate names only group keys by purpose.
	 */
	public SharedPreferences userPrefs,secondaryPrefs,positionPrefs,countDialogPrefs,comingFromPrefs,checkUserDetailsPrefs;
	public ApiClient httpRequestManager;
	public ProgressDialog progressDialog;
	public String deviceEmailAccount="",emailPattern = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",mobileNo = "", userName = "", userEmailId = "", userAge = "", userGnd = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_details);
		ActionBar actionBar = getSupportActionBar();
		Intent thisIntent = getIntent();
		String message = thisIntent.getStringExtra("page_title");
		actionBar.setElevation(2.0f);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(message);
		Window window = this.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
		// Mode 0 is MODE_PRIVATE.
		userPrefs = getSharedPreferences("allinonesharedpreference", 0);
		secondaryPrefs = getSharedPreferences("allinonesharedpreference", 0);
		positionPrefs = getSharedPreferences("allinonesharedpreference", 0);
		countDialogPrefs = getSharedPreferences("allinonesharedpreference", 0);
		comingFromPrefs = getSharedPreferences("allinonesharedpreference", 0);
		checkUserDetailsPrefs = getSharedPreferences("allinonesharedpreference", 0);
		mobileInput = (EditText) findViewById(R.id.input_mobile);
		nameInput = (EditText) findViewById(R.id.input_name);
		emailInput = (EditText) findViewById(R.id.input_email);
		ageInput = (EditText) findViewById(R.id.input_age);
		userGender = (RadioGroup) findViewById(R.id.user_gender);
		RadioButton maleButton = (RadioButton) findViewById(R.id.maleBtn);
		RadioButton femaleButton = (RadioButton) findViewById(R.id.femaleBtn);
		Button submitButton = (Button) findViewById(R.id.submitBtn);
		httpRequestManager = new ApiClient();
		checkTermCondition = (CheckBox) findViewById(R.id.checkTermCondition);
		TextView txtTermCondition = (TextView) findViewById(R.id.read_term_condition);
		// Missing keys read as empty strings, and an empty stored mobile number is what marks a
		// first visit below.
		mobileNo = userPrefs.getString("user_Mobile_No", "");
		userName = userPrefs.getString("user_Name", "");
		userEmailId = userPrefs.getString("user_Email", "");
		userAge = userPrefs.getString("user_Age", "");
		userGnd = userPrefs.getString("user_Gender", "");
		SharedPreferences settings = getSharedPreferences("allinonesharedpreference", 0);
		// A stored MOBILE_NO prefills the mobile field, but for a returning user the stored
		// user_Mobile_No overwrites it a few lines later. For example, MOBILE_NO "111" and
		// user_Mobile_No "222" leave "222" in the field.
		String enterWrongPhoneNo = settings.getString("MOBILE_NO", "");
		Objects.requireNonNull(enterWrongPhoneNo);
		if (!enterWrongPhoneNo.equals("")) {
			mobileInput.setText(enterWrongPhoneNo);
		}
		if (mobileNo.equals("")) {
			// From API 23 the account permission must be granted at runtime, so the email is
			// filled in onRequestPermissionsResult; on older releases it was granted at install
			// and the account is read directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// The email field is filled in once account access is granted
				androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS}, 1);
			} else {
				deviceEmailAccount = AppUtils.getGoogleAccountName(context);
				emailInput.setText(deviceEmailAccount);
			}
		} else {
			// Sets currentPos for a returning user. The email field is disabled so the stored
			// email cannot be edited here.
			positionPrefs.edit().putBoolean("currentPos", true).apply();
			mobileInput.setText(mobileNo);
			nameInput.setText(userName);
			emailInput.setText(userEmailId);
			emailInput.setEnabled(false);
			ageInput.setText(userAge);
			// Any stored gender other than exactly "Male", including an empty value, checks the
			// female button.
			if (userGnd.equals("Male")) {
				maleButton.setChecked(true);
				femaleButton.setChecked(false);
			} else {
				femaleButton.setChecked(true);
				maleButton.setChecked(false);
			}
		}
		txtTermCondition.setOnClickListener(new UserDetailsPrivacyListener(this));
		submitButton.setOnClickListener(new UserDetailsSubmitListener(this));

	}

	/**
	 * The task is an inner class, so it holds the activity and writes the activity's fields
	 * directly; the lint warning about that is suppressed.
	 */
	@SuppressLint("StaticFieldLeak")
	public class SubmitUserDetailsTask extends AsyncTask<Void, Void, Void> {
		public final UserDetailsActivity activity = UserDetailsActivity.this;
		public HashMap<String, String> params;
		public String response = "";

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			if (showProgress) {
				progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
				progressDialog.setMessage("Please Wait...");
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
		}

		@Override
		public Void doInBackground(Void... arg0) {
			// The request parameters are read from the activity fields when the task runs, so
			// those fields must hold the values to send before execute() is called.
			params = new HashMap<>();
			params.put("userMobileNo", mobileNo);
			params.put("userName", userName);
			params.put("userEmail", userEmailId);
			params.put("userAge", userAge);
			params.put("userGender", userGnd);
			response = httpRequestManager.makePostRequest(
					"https://www.shop-portal.example/online_shopping/insert_user_details.php/result", params);
			// If the response is not JSON or lacks "success", responseCode is set to -1, which
			// matches no handled code, so the already-registered toast is not shown.
			try {
				JSONObject jsonObj = new JSONObject(response);
				System.out.println("success=" + jsonObj.get("success"));
				responseCode = jsonObj.getInt("success");
			} catch (JSONException e) {
				e.printStackTrace();
				responseCode = -1;
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The null check covers runs where showProgress was false and no dialog was ever
			// created.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			boolean countDialog = countDialogPrefs.getBoolean("countDialog", false);
			boolean fromActivity = comingFromPrefs.getBoolean("COMING_FROM", false);
			if (showProgress) {
				// Codes 1 and 2 are handled alike. Any code not listed, including -1, shows
				// nothing.
				switch (responseCode) {
				case 1:
				case 2:
					checkUserDetailsPrefs.edit().putBoolean("CHECK_USER_DETAILS", true).apply();
					// With countDialog false and COMING_FROM false, the contest dialog is shown.
					// With COMING_FROM true, the confirmation dialog is shown instead. With
					// countDialog true, only the "submitted" toast appears.
					if (!countDialog) {
						if (!fromActivity) {
							View aboutView = LayoutInflater.from(UserDetailsActivity.this).inflate(R.layout.ask_user_luckycontest_dialog, null);
							AlertDialog.Builder builder = new AlertDialog.Builder(UserDetailsActivity.this);
							builder.setView(aboutView);
							builder.setCancelable(false);
							AlertDialog alertDialog = builder.create();
							Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
							TextView yesButton = (TextView) aboutView.findViewById(R.id.yesDialog);
							TextView noButton = (TextView) aboutView.findViewById(R.id.cancelDialog);
							// Both buttons' handlers receive this task and the non-cancelable
							// dialog.
							yesButton.setOnClickListener(new ClearDetailsClickListener(this, alertDialog));
							noButton.setOnClickListener(new SubmitClickListener(this, alertDialog));
							alertDialog.show();
						} else {
							showConfirmationDialog(UserDetailsActivity.this);
						}
					} else {
						Toast.makeText(getApplicationContext(), R.string.detail_submitted, Toast.LENGTH_LONG).show();
					}
					break;
				case 4:
					checkUserDetailsPrefs.edit().putBoolean("CHECK_USER_DETAILS", true).apply();
					showConfirmationDialog(UserDetailsActivity.this);
					break;
				case 0:
					Toast.makeText(getApplicationContext(), R.string.already_registered, Toast.LENGTH_LONG).show();
					break;

				}
			} else {
				// Without showProgress, the only feedback is the raw code, for example "Response
				// is: 4".
				Toast.makeText(context, "Response is: " + responseCode, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Dismissing before super.onDestroy keeps a still-showing progress dialog from outliving
		// the destroyed activity's window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
		// Replaces the default exit animation with a slide that runs after finish().
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		default: // If we got here, the user's action was not recognized. // Invoke the superclass to handle it.
			break;
		}
		// After the home case runs onBackPressed, the item is still passed to the superclass, and
		// its result is returned.
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1) {
			// Only the first result is checked, which is GET_ACCOUNTS by its position in the
			// request array; the READ_CONTACTS result is ignored.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				deviceEmailAccount = AppUtils.getGoogleAccountName(context);
				emailInput.setText(deviceEmailAccount);
			}
		}
	}
	/**
	 * Builds a non-cancelable confirmation dialog from the given activity. Its cancel button is
	 * handed to DismissCountDialogListener together with the dialog. requireNonNull throws if the
	 * created dialog has no window.
	 */
	public static void showConfirmationDialog(UserDetailsActivity userDetailsActivity) {
		View confirmationView = LayoutInflater.from(userDetailsActivity).inflate(R.layout.confirmation_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(userDetailsActivity);
		builder.setView(confirmationView);
		builder.setCancelable(false);
		AlertDialog alertDialog = builder.create();
		Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
		TextView cancelButton = (TextView) confirmationView.findViewById(R.id.cancelDialog);
		cancelButton.setOnClickListener(new DismissCountDialogListener(userDetailsActivity, alertDialog));
		alertDialog.show();
	}
}
