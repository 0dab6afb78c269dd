/*
 * Shared, stateless Volley error listener that writes the failure to the Volley debug log with an
 * "Error: " prefix and does nothing else.
 */
package app.coupon.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class DealsErrorLogListener implements Response.ErrorListener {
    public static final DealsErrorLogListener INSTANCE = new DealsErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
    }
}
