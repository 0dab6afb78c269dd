/*
 * Handles a failed request on the live-sale screen. It writes a fixed error line to the log and
 * closes the activity's progress dialog, so the screen does not stay blocked by the spinner.
 */
package app.shop.handlers;

import android.util.Log;

import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

/**
 * Error listener that logs a failed live-sale request and closes the progress dialog.
 */
public final class FlipLiveErrorListener implements com.android.volley.Response.ErrorListener {

    public final FlipLiveSaleActivity activity;

    public FlipLiveErrorListener(FlipLiveSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("Check Error", "Error");
        // The isShowing check leaves a dialog that is already closed alone if a late or repeated
        // error arrives.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
