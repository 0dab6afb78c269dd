package app.shop.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Handles clicks on a button inside a dialog shown by {@link MainActivity}.
 *
 * <p>Finishes {@link MainActivity}, then cancels the dialog.</p>
 */
public final class ExitDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public ExitDialogClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // finish() only schedules the activity's teardown, so the dialog can still be cancelled on
        // the next line.
        activity.finish();
        dialog.cancel();
    }
}
