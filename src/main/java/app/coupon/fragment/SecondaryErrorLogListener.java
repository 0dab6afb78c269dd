/*
 * Shared, stateless Volley error listener whose only action is logging the error to the Volley
 * debug log after an "Error: " prefix.
 */
package app.coupon.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class SecondaryErrorLogListener implements Response.ErrorListener {
    public static final SecondaryErrorLogListener INSTANCE = new SecondaryErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The fragment's static value is read but not used
        int pageIndex = HomeFragment.pageIndex;
        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
    }
}
