/*
 * Ends NewsMainActivity and closes its AlertDialog in a single click; because the dialog is
 * cancelled rather than dismissed, any cancel listener on it also fires.
 */
package app.shop.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.NewsMainActivity;

/**
 * Finishes the activity and cancels the dialog.
 */
public final class FinishDialogListener implements View.OnClickListener {

    public final NewsMainActivity activity;
    public final AlertDialog dialog;

    public FinishDialogListener(final NewsMainActivity activity,
                                final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(final View v) {
        activity.finish();
        dialog.cancel();
    }

}
