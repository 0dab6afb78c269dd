/*
 * Click handler for the no-internet dialog's cancel button. It finishes the held activity and then
 * cancels the dialog, both of which AppUtils.showInternetDialog passes in.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelFinishListener implements View.OnClickListener {

    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        activity.finish();
        dialog.cancel();
    }

    public CancelFinishListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
