/*
 * Logs a failed main screen request at debug level, with an "Error: " prefixed message built by
 * AppUtils from the Volley error. No state changes.
 */
package app.shop.handlers;

import app.util.AppUtils;

/**
 * Error listener that logs a failed main screen request.
 */
public final class MainSupportErrorLogger implements com.android.volley.Response.ErrorListener {

    public static final MainSupportErrorLogger INSTANCE = new MainSupportErrorLogger();

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.VolleyLog.d("Res :", AppUtils.appendError(volleyError, AppUtils.newBuilder("Error: ")));
    }
}
