package com.bravalia.allinone.onlineshopping.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.bravalia.allinone.onlineshopping.ApiClient;
import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;
import com.google.android.gms.auth.api.credentials.Credential;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The profile gate (mobile, e-mail, terms; submit or do later). */
public class ProfileGateTest extends AppTestBase {
    /** The device's contacts: id -> {display name, phone number or null}. */
    private static final Map<Long, String[]> CONTACTS = new HashMap<>();
    /** The action of Play services' phone-number hint picker. */
    private static final String HINT_PICKER = "com.google.android.gms.auth.api.credentials.PICKER";

    /** The Contacts provider as the gate queries it: a contact row by its Uri, then its phones by contact id. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DATA});
                String[] contact = CONTACTS.get(Long.parseLong(args[0]));
                if (contact != null && contact[1] != null) phones.addRow(new Object[]{args[0], contact[1]});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            long id = ContentUris.parseId(uri);
            String[] contact = CONTACTS.get(id);
            if (contact != null) contacts.addRow(new Object[]{id, contact[0], contact[1] == null ? "0" : "1"});
            return contacts;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** What the gate's POST helper sent and got back: "url mobile email -> answer". */
    private final List<String> posts = new CopyOnWriteArrayList<>();

    private UserProfileActivity launchToGate() throws Exception {
        UserProfileActivity gate = openGate();
        // the same helper, recording its answers (the POST still goes to the backend stand-in)
        gate.networkHelper = new ApiClient() {
            @Override
            public String makePostRequest(String url, HashMap<String, String> params) {
                String answer = super.makePostRequest(url, params);
                posts.add(url + " " + params.get("userMobileNo") + " " + params.get("userEmail") + " -> " + answer);
                return answer;
            }
        };
        return gate;
    }

    private void grantContactsAndAccounts() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
    }

    /** Takes every activity started for a result so far, the latest first, and returns the one with this action. */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (found == null && action.equals(next.intent.getAction())) found = next;
        }
        return found;
    }

    /** Picks the given contact in the picker the gate's contacts button opens. */
    private static void pickContact(UserProfileActivity gate, long id) {
        click(gate.findViewById(R.id.userContacts));
        ShadowActivity.IntentForResult pick = startedForResult(gate, Intent.ACTION_PICK);
        assertNotNull(pick);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);
        shadowOf(gate).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
    }

    private static void assertOpensMain(Activity gate) {
        assertTrue(gate.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(gate).getComponent().getClassName());
    }

    @Test
    public void submitWithAContactsNumberRegistersTheUserAndOpensMain() throws Exception {
        grantContactsAndAccounts();
        shadowOf(AccountManager.get(context)).addAccount(new Account("asha@example.com", "com.google"));
        CONTACTS.put(7L, new String[]{"Asha", "+91 98765 43210"});
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        UserProfileActivity gate = launchToGate();
        assertEquals("asha@example.com", text(gate.emailInput));
        assertFalse(gate.emailInput.isEnabled());

        pickContact(gate, 7);
        assertEquals("9876543210", text(gate.mobileInput));
        click(gate.findViewById(R.id.checkTermCondition));
        click(gate.findViewById(R.id.submitBtn));

        waitFor("insert_user_details answer", () -> !posts.isEmpty());
        assertTrue(posts.get(0), posts.get(0).matches("https://www\\.dealsapp\\.example/online_shopping/insert_user_details\\.php/result"
                + " 9876543210 asha@example\\.com -> \\{\"success\":[01]}"));
        assertEquals("9876543210", prefs().getString("MOBILE_NO", null));
        assertTrue(prefs().getBoolean("USER_COUNT", false));
        assertOpensMain(gate);
    }

    @Test
    public void submitRefusesEachBadFieldWithItsMessage() throws Exception {
        UserProfileActivity gate = launchToGate();
        assertTrue(gate.emailInput.isEnabled());
        String[][] refused = {
                // mobile, e-mail, field with the error, message
                {"9876543210", "", "email", gate.getString(R.string.email_address_blank)},
                {"9876543210", "asha@example", "email", gate.getString(R.string.email_address_not_valid)},
                {"", "asha@example.com", "mobile", gate.getString(R.string.mobile_blank)},
                {"98765", "asha@example.com", "mobile", gate.getString(R.string.mobile_not_valid)},
        };
        for (String[] c : refused) {
            gate.mobileInput.setText(c[0]);
            gate.emailInput.setText(c[1]);
            gate.mobileInput.setError(null);
            gate.emailInput.setError(null);
            click(gate.findViewById(R.id.submitBtn));
            EditText field = c[2].equals("email") ? gate.emailInput : gate.mobileInput;
            assertEquals(c[3], String.valueOf(field.getError()));
        }
        gate.mobileInput.setText("9876543210");
        click(gate.findViewById(R.id.submitBtn));
        assertEquals(gate.getString(R.string.please_accept_tc), ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
        assertFalse(prefs().contains("USER_COUNT"));
        assertFalse(prefs().contains("MOBILE_NO"));

        // all fields right, but no account permission: stored and opened, nothing posted
        click(gate.findViewById(R.id.checkTermCondition));
        click(gate.findViewById(R.id.submitBtn));
        assertEquals("9876543210", prefs().getString("MOBILE_NO", null));
        assertTrue(prefs().getBoolean("USER_COUNT", false));
        assertOpensMain(gate);
        settle(500);
        assertTrue(posts.isEmpty());
    }

    @Test
    public void doLaterOpensMainNowAndOnEveryNextLaunch() throws Exception {
        UserProfileActivity gate = launchToGate();
        gate.mobileInput.setText("9123456789");
        click(gate.findViewById(R.id.doLater));
        assertTrue(prefs().getBoolean("USER_COUNT", false));
        assertEquals("9123456789", prefs().getString("MOBILE_NO", null));
        assertOpensMain(gate);

        assertOpensMain(launchToGate());
    }

    @Test
    public void phoneHintFillsTheMobileAndADismissedHintKeepsIt() throws Exception {
        grantContactsAndAccounts();
        UserProfileActivity gate = launchToGate();
        // From Android S on, the gate's start stores the flag and offers no picker: the number is picked or typed
        assertTrue(prefs().getBoolean("Check_Mobile", false));
        assertNull(startedForResult(gate, HINT_PICKER));

        // Below S, the start asks Play services for the hint; nothing here answers the picker but the test
        gate.requestCredentialHint();
        ShadowActivity.IntentForResult hint = startedForResult(gate, HINT_PICKER);
        assertEquals(111, hint.requestCode);
        shadowOf(gate).receiveResult(hint.intent, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("9988776655").build()));
        assertEquals("9988776655", text(gate.mobileInput));
        gate.mobileInput.setText("9123456789");
        shadowOf(gate).receiveResult(hint.intent, Activity.RESULT_CANCELED, null);
        assertEquals("9123456789", text(gate.mobileInput));
    }

    @Test
    public void contactPickAsksForPermissionAndTakesTheNameOfAContactWithoutNumber() throws Exception {
        UserProfileActivity gate = launchToGate();
        ShadowActivity.PermissionsRequest onStart = shadowOf(gate).getLastRequestedPermission();
        click(gate.findViewById(R.id.userContacts));
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        assertNotSame(onStart, request);
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        assertNull(startedForResult(gate, Intent.ACTION_PICK));

        grantContactsAndAccounts();
        CONTACTS.put(8L, new String[]{"Ravi", null});
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        pickContact(gate, 8);
        assertEquals("Ravi", text(gate.mobileInput));
        gate.emailInput.setText("ravi@example.com");
        click(gate.findViewById(R.id.checkTermCondition));
        click(gate.findViewById(R.id.submitBtn));
        assertEquals(gate.getString(R.string.mobile_not_valid), String.valueOf(gate.mobileInput.getError()));
        assertFalse(gate.isFinishing());
    }
}
