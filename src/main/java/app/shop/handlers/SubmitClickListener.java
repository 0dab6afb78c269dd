/*
 * Closes the submission dialog, shows the detail_submitted message as a long Toast, then finishes
 * the task's activity, in that order.
 */
package app.shop.handlers;

import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

/**
 * Cancels the dialog, confirms the submission and finishes the activity.
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final UserDetailsActivity.SubmitUserDetailsTask host;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SubmitClickListener(final UserDetailsActivity.SubmitUserDetailsTask host,
                               final androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.cancel();
        // The Toast is built from the application context, which outlives the activity finished on
        // the next lines, and is looked up through the host task's activity field.
        Toast.makeText(host.activity.getApplicationContext(), R.string.detail_submitted,
                Toast.LENGTH_LONG).show();
        host.activity.finish();
    }

}
