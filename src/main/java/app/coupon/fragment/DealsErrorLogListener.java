package app.coupon.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import common.Outlines;

/**
 * Shared stateless listener for deals requests that logs the error through VolleyLog under "Res
 * :".
 */
public final class DealsErrorLogListener implements Response.ErrorListener {
    public static final DealsErrorLogListener INSTANCE = new DealsErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The fragment's static value is read but not used
        int pageIndex = DealsFragment.pageIndex;
        VolleyLog.a("Res :", Outlines.appendAndBuild(error, Outlines.newBuilder("Error: ")));
    }
}
