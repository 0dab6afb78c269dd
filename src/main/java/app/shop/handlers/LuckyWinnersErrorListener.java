/*
 * Handles a failed lucky winners request. It logs an error message at debug level and closes the
 * activity's progress dialog if it is still on screen.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.LuckyWinnersActivity;

import app.util.AppUtils;

/**
 * Error listener that logs a failed lucky winners request and closes the progress dialog.
 */
public final class LuckyWinnersErrorListener implements com.android.volley.Response.ErrorListener {

    public final LuckyWinnersActivity activity;

    public LuckyWinnersErrorListener(LuckyWinnersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // AppUtils builds the message from the Volley error and a builder that starts with "Error:
        // ".
        com.android.volley.VolleyLog.d("Res :", AppUtils.appendError(volleyError, AppUtils.newBuilder("Error: ")));
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
