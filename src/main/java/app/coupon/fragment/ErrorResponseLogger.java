/*
 * A shared Volley error listener that writes the error, prefixed with "Error: ", to Volley's debug
 * log under the tag "Res :". It takes no other action on the failure.
 */
package app.coupon.fragment;

public final class ErrorResponseLogger implements com.android.volley.Response.ErrorListener {
    public static final ErrorResponseLogger instance = new ErrorResponseLogger();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int i = HomeFragment.REQUEST_CODE;
        com.android.volley.VolleyLog.d("Res :", app.util.AppUtils.appendError(error, app.util.AppUtils.newBuilder("Error: ")));
    }
}
