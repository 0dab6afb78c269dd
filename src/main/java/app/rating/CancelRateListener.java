package app.rating;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Clears the stored install date and launch count on cancel.
 */
public final class CancelRateListener implements DialogInterface.OnCancelListener {

    public final Activity activity;

    public CancelRateListener(final Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        // Cancelling restarts the count from scratch; the opt-out and don't-ask flags are kept.
        RatePrefs.clearInstallData(activity);
        dialogInterface.dismiss();
    }

}
