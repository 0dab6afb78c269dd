/*
 * Click handler for the profile screen's save action. It marks the profile step as done, returns
 * to the main activity and stores the typed mobile number if one was entered.
 */
package app.shop.handlers;

import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

public final class UserProfileSaveListener implements android.view.View.OnClickListener {
    public final UserProfileActivity activity;

    public UserProfileSaveListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserProfileActivity localActivity = activity;
        localActivity.userCountPrefs.edit().putBoolean("USER_COUNT", true).apply();
        // finish() only schedules the close, so the remaining lines still run and the input view
        // can still be read.
        localActivity.finish();
        localActivity.startActivity(new Intent(localActivity.getApplicationContext(), MainActivity.class));
        String mobileNumber = localActivity.mobileInput.getText().toString();
        // An empty field leaves any earlier MOBILE_NO unchanged, while whitespace-only input is
        // stored as typed.
        if (!mobileNumber.equals("")) {
            localActivity.preferences.edit().putString("MOBILE_NO", mobileNumber).apply();
        }
    }
}
