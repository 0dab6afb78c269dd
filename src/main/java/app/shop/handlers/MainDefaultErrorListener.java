package app.shop.handlers;

/**
 * Logs error responses for requests made from the main screen.
 * Stateless shared instance.
 */
public final class MainDefaultErrorListener implements com.android.volley.Response.ErrorListener {

    /**
     * The class has no state, so one static instance serves every request made from the main
     * screen.
     */
    public static final MainDefaultErrorListener INSTANCE = new MainDefaultErrorListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
