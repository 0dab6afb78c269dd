/*
 * A click leaves the boolean "countDialog" set to true in the activity's countDialogPrefs, then
 * closes both the dialog and UserDetailsActivity.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

/**
 * Marks the count dialog as shown, cancels it and finishes the activity.
 */
public final class DismissCountDialogListener implements View.OnClickListener {

    public final UserDetailsActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissCountDialogListener(final UserDetailsActivity activity,
                                      final androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(final View view) {
        // apply() only queues the write asynchronously, so cancel() and finish() below run without
        // waiting for it.
        activity.countDialogPrefs.edit().putBoolean("countDialog",
                true).apply();
        dialog.cancel();
        activity.finish();
    }

}
