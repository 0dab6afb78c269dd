/*
 * Reads MainActivity's launchDialog field at click time, so the dialog assigned to that field at
 * that moment is the one dismissed.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Dismisses dialog
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissDialogListener(final MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        activity.launchDialog.dismiss();
    }

}
