/*
 * Submit handler for the user details form. It copies the inputs onto the activity and validates
 * them in a fixed order. Once all checks pass and the terms box is ticked, it saves the details to
 * preferences and starts the activity's upload task.
 */
package app.shop.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

import java.util.regex.Pattern;

import app.util.AppUtils;

public final class UserDetailsSubmitListener implements View.OnClickListener {
    public final UserDetailsActivity activity;

    public UserDetailsSubmitListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserDetailsActivity localActivity = activity;
        // The values are stored on the activity before validation, so they are updated even when a
        // check below fails.
        localActivity.mobileNo = localActivity.mobileInput.getText().toString();
        localActivity.userName = localActivity.nameInput.getText().toString();
        localActivity.userEmailId = localActivity.emailInput.getText().toString();
        localActivity.userAge = localActivity.ageInput.getText().toString();

        int selectedId = localActivity.userGender.getCheckedRadioButtonId();
        // The gender text comes from whichever radio button in the group is checked.
        localActivity.genderButton = localActivity.findViewById(selectedId);
        localActivity.userGnd = localActivity.genderButton.getText().toString();

        // The email is matched against the activity's emailPattern here, but the result is only
        // acted on after the blank check.
        localActivity.pattern = Pattern.compile(localActivity.emailPattern);
        localActivity.matcher = localActivity.pattern.matcher(localActivity.userEmailId);
        localActivity.pendingFlw = localActivity.matcher.matches();

        // Checks run in order and stop at the first failure, which marks that field only. For
        // example, a 12-digit mobile with a blank name passes the first two checks and marks only
        // the name field.
        if (localActivity.mobileNo.equals("")) {
            localActivity.mobileInput.setError(localActivity.getString(R.string.mobile_blank));
            return;
        }
        // Counts characters only: "12345" (length 5) fails here, while any text of 10 or more
        // characters passes.
        if (localActivity.mobileNo.length() < 10) {
            localActivity.mobileInput.setError(localActivity.getString(R.string.mobile_not_valid));
            return;
        }
        if (localActivity.userName.equals("")) {
            localActivity.nameInput.setError(localActivity.getString(R.string.name_blank));
            return;
        }
        if (localActivity.userEmailId.equals("")) {
            localActivity.emailInput.setError(localActivity.getString(R.string.email_address_blank));
            return;
        }
        // Reached only for a non-blank email that does not match emailPattern.
        if (!localActivity.pendingFlw) {
            localActivity.emailInput.setError(localActivity.getString(R.string.email_address_not_valid));
            return;
        }
        if (localActivity.userAge.equals("")) {
            localActivity.ageInput.setError(localActivity.getString(R.string.age_blank));
            return;
        }
        // Nothing is saved before this point. With the box unticked, a toast asks the user to
        // accept the terms and no field error is set.
        if (localActivity.checkTermCondition.isChecked()) {
            SharedPreferences.Editor editor = localActivity.userPrefs.edit();
            editor.putString("user_Mobile_No", localActivity.mobileNo);
            editor.putString("user_Name", localActivity.userName);
            editor.putString("user_Email", localActivity.userEmailId);
            editor.putString("user_Age", localActivity.userAge);
            // The apply() on the last put commits all five strings, because they share one editor.
            editor.putString("user_Gender", localActivity.userGnd)
                    .apply();

            AppUtils.putBoolean(localActivity.positionPrefs, "currentPos", true);

            localActivity.showProgress = true;
            // The upload task starts only after the details have been applied to userPrefs, with
            // showProgress already set.
            localActivity.new SubmitUserDetailsTask().execute();

            // ValueCheck is written after the task is started, and goes to a separate preference
            // object.
            AppUtils.putBoolean(localActivity.secondaryPrefs, "ValueCheck", true);
        } else {
            Toast.makeText(localActivity.context, R.string.please_accept_tc, Toast.LENGTH_LONG).show();
        }
    }
}
