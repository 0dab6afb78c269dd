/*
 * Opens the system Settings screen through the ACTION_SETTINGS intent on a click and closes the
 * AlertDialog that offered it.
 */
package app.shop.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.NewsMainActivity;

/**
 * Starts settings by implicit Intent.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final NewsMainActivity activity;

    public final AlertDialog dialog;


    public SettingsClickListener(final NewsMainActivity activity,
                                 final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(final View view) {
        final Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        // Request code 0 lets NewsMainActivity's onActivityResult see the return from Settings;
        // the dialog is cancelled right after launching, without waiting for that result.
        activity.startActivityForResult(settingsIntent, 0);
        dialog.cancel();
    }

}
