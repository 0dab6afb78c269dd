package app.shop.handlers;

import android.util.Log;

/**
 * Error listener that logs a failed live-sale request.
 */
public final class FlipLiveErrorLogger implements e.a.b.m_2.a {

    public static final FlipLiveErrorLogger INSTANCE = new FlipLiveErrorLogger();

    @Override
    public void a(e.a.b.q volleyError) {
        // Logs a fixed message only. Nothing from the error itself is recorded.
        Log.e("Check Error", "Error");
    }
}
