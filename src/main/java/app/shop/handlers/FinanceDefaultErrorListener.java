package app.shop.handlers;

/**
 * Logs error responses for requests made from the Finance screen.
 * Stateless shared instance.
 */
public final class FinanceDefaultErrorListener implements com.android.volley.Response.ErrorListener {

    /**
     * The class holds no activity reference, so the single static instance cannot keep a screen
     * alive.
     */
    public static final FinanceDefaultErrorListener INSTANCE = new FinanceDefaultErrorListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
