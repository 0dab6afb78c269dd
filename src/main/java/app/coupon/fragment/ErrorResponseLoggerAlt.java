/*
 * A shared Volley error listener that only logs the failure. The message starts with "Error: " and
 * uses the tag "Res :" through VolleyLog.d, so nothing is shown to the user.
 */
package app.coupon.fragment;

public final class ErrorResponseLoggerAlt implements com.android.volley.Response.ErrorListener {
    public static final ErrorResponseLoggerAlt instance = new ErrorResponseLoggerAlt();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int i = HomeFragment.REQUEST_CODE;
        com.android.volley.VolleyLog.d("Res :", app.util.AppUtils.appendError(error, app.util.AppUtils.newBuilder("Error: ")));
    }
}
