/*
 * Handles a click on the profile screen by opening the system contact picker, or by asking for
 * contacts and account access when AppUtils.hasAccountPermissions reports them missing.
 */
package app.shop.handlers;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.dialogs.AppUtils;

import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

public final class ContactsPickListener implements View.OnClickListener {
    public final UserProfileActivity activity;

    public ContactsPickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserProfileActivity localActivity = activity;
        if (AppUtils.hasAccountPermissions(localActivity.getApplicationContext())) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 1; the chosen contact comes back through the activity's
            // onActivityResult.
            localActivity.startActivityForResult(intent, 1);
        } else {
            // Uses the same request code 1 as the picker. The answer arrives in the activity's
            // onRequestPermissionsResult, and this click opens no picker.
            androidx.core.app.ActivityCompat.requestPermissions(
                    localActivity,
                    new String[]{
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.GET_ACCOUNTS
                    },
                    1
            );
        }
    }
}
