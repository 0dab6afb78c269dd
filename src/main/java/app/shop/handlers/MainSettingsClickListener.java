/*
 * When clicked, opens the system Settings screen from the main activity and cancels the dialog
 * that holds the button.
 */
package app.shop.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Click listener that opens the system Settings screen and cancels the dialog.
 */
public final class MainSettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public MainSettingsClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Started for a result with request code 0, so the activity can tell this return apart in
        // its result handling. The dialog is cancelled right after the launch.
        activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        dialog.cancel();
    }
}
