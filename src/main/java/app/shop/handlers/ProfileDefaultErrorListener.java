package app.shop.handlers;

/**
 * Logs error responses for requests made from the user profile screen.
 * Stateless shared instance.
 */
public final class ProfileDefaultErrorListener implements com.android.volley.Response.ErrorListener {

    /**
     * A single shared instance is enough because the class holds no fields and no activity.
     */
    public static final ProfileDefaultErrorListener INSTANCE = new ProfileDefaultErrorListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
