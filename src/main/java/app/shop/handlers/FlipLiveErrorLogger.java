package app.shop.handlers;

import android.util.Log;

/**
 * Error listener that logs a failed live-sale request.
 */
public final class FlipLiveErrorLogger implements com.android.volley.Response.ErrorListener {

    public static final FlipLiveErrorLogger INSTANCE = new FlipLiveErrorLogger();

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Logs a fixed message only. Nothing from the error itself is recorded.
        Log.e("Check Error", "Error");
    }
}
