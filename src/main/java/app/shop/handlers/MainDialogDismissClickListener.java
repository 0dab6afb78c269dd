/*
 * When clicked, dismisses the main activity's launch dialog. The dialog is read from the activity
 * at click time, so it must exist by then.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Click listener that dismisses the launch dialog.
 */
public final class MainDialogDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDialogDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.launchDialog.dismiss();
    }
}
