/*
 * Handles the no-internet dialog's settings button. It launches the system settings screen with
 * the "android.settings.SETTINGS" action, cancels the dialog, then finishes the activity that
 * showed it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SettingsOpenListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;


    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        // Request code 0 is passed, but the activity finishes right after this call.
        activity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        dialog.cancel();
        activity.finish();
    }

    public SettingsOpenListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
