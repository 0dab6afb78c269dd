/*
 * Checks the profile form in a fixed order and stops at the first failure, marking the email or
 * mobile field with an error or showing a toast for the terms box. Only when every check passes
 * does it set the USER_COUNT flag, store the mobile number and switch to MainActivity.
 */
package app.shop.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

import java.util.regex.Pattern;

import app.dialogs.AppUtils;

/**
 * Handles click on the Submit button in {@link UserProfileActivity}.
 *
 * <p>Validates the email address, mobile number, and terms checkbox.
 * On success: starts {@code InsertUserTask} when
 * {@link AppUtils#hasAccountPermissions} allows it, sets the
 * {@code USER_COUNT} flag, saves the mobile number, then finishes and
 * navigates to {@link MainActivity}.</p>
 */
public final class ProfileSubmitClickListener implements View.OnClickListener {

    public final UserProfileActivity activity;

    public ProfileSubmitClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity act = activity;

        act.mobileNumber = act.mobileInput.getText().toString();
        act.emailAddress = AppUtils.getGoogleAccountName(act.context);
        // emailAddress ends up as the text typed in emailInput, and that is what the checks below
        // use.
        act.emailAddress = act.emailInput.getText().toString();

        act.emailPattern = Pattern.compile(act.emailPatten);
        act.emailMatcher = act.emailPattern.matcher(act.emailAddress);
        // matches() requires the whole address to fit emailPatten, not just part of it.
        act.checkFlag = act.emailMatcher.matches();

        // Because this test comes first, a blank email is reported as blank rather than as
        // invalid.
        if (act.emailAddress.equals("")) {
            act.emailInput.setError(act.getString(R.string.email_address_blank));
        } else if (!act.checkFlag) {
            act.emailInput.setError(act.getString(R.string.email_address_not_valid));
        } else if (act.mobileNumber.equals("")) {
            act.mobileInput.setError(act.getString(R.string.mobile_blank));
        } else if (act.mobileNumber.length() < 10) {
            // Only length is checked: 9 characters fail, while 10 or more pass whatever the
            // characters are.
            act.mobileInput.setError(act.getString(R.string.mobile_not_valid));
        } else if (!act.termCheckBox.isChecked()) {
            Toast.makeText(act.context, R.string.please_accept_tc, Toast.LENGTH_SHORT).show();
        } else {
            // InsertUserTask starts only with account permissions; without them, the user is still
            // flagged and sent on.
            if (AppUtils.hasAccountPermissions(act.context) && !act.emailAddress.equals("")) {
                act.new InsertUserTask().execute();
            }
            act.userCountPrefs.edit().putBoolean("USER_COUNT", true).apply();
            act.preferences.edit().putString("MOBILE_NO", act.mobileNumber).apply();

            // Finishing the profile screen removes it from the back stack, so back from
            // MainActivity does not return here.
            act.finish();
            act.startActivity(new Intent(act.getApplicationContext(), MainActivity.class));
        }
    }
}
