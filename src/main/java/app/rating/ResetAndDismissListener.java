/*
 * Uses RatePrefs.clearInstallData to remove only the install date and launch count keys, so any
 * opt-out flags already stored stay in place.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Resets preferences and dismisses the dialog.
 */
public final class ResetAndDismissListener implements View.OnClickListener {

    public final Activity activity;

    public final Dialog dialog;


    public ResetAndDismissListener(final Activity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(final View view) {
        RatePrefs.clearInstallData(activity);
        dialog.dismiss();
    }

}
