package app.shop.handlers;

/**
 * Logs error responses for requests made from the deals screen.
 * Stateless shared instance.
 */
public final class DealsOffersDefaultErrorListener implements com.android.volley.Response.ErrorListener {

    /**
     * The class has no fields, so one static instance can serve every request and keeps no
     * activity alive.
     */
    public static final DealsOffersDefaultErrorListener INSTANCE = new DealsOffersDefaultErrorListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
