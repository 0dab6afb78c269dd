/*
 * Keeps one shared instance; each Volley error is passed to VolleyLog.d, and nothing else happens
 * on failure.
 */
package app.shop.handlers;

/**
 * Logs errors from web requests.
 */
public final class ErrorLogger implements com.android.volley.Response.ErrorListener {

    public static final ErrorLogger instance = new ErrorLogger();


    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("Res :", "Error: " + error);
    }

}
