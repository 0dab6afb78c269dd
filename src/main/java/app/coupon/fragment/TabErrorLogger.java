/*
 * Logs a failed request's error to Volley's debug log with an "Error: " prefix and touches no
 * other state.
 */
package app.coupon.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class TabErrorLogger implements Response.ErrorListener {
    /**
     * Having no fields, one shared instance serves every request.
     */
    public static final TabErrorLogger INSTANCE = new TabErrorLogger();

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        VolleyLog.d("Res :", AppUtils.appendError(volleyError, AppUtils.newBuilder("Error: ")));
    }
}
