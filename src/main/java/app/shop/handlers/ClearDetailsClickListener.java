/*
 * Uses the submit task only to reach its activity, which is passed to
 * UserDetailsActivity.showConfirmationDialog before the dialog given to this listener is
 * cancelled.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

/**
 * Calls UserDetailsActivity.showConfirmationDialog and cancels the dialog.
 */
public final class ClearDetailsClickListener implements View.OnClickListener {
    public final UserDetailsActivity.SubmitUserDetailsTask host;

    public final androidx.appcompat.app.AlertDialog dialog;

    public ClearDetailsClickListener(final UserDetailsActivity.SubmitUserDetailsTask host,
                                     final androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        UserDetailsActivity.showConfirmationDialog(host.activity);
        // cancel(), unlike dismiss(), also fires any cancel listener set on the dialog.
        dialog.cancel();
    }

}
