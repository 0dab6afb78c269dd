/*
 * Volley error listener that only logs the error at debug level with an "Error: " prefix. It holds
 * no state, so the single INSTANCE can serve any request.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import app.util.AppUtils;

public final class FeedErrorLogger implements Response.ErrorListener {
    public static final FeedErrorLogger INSTANCE = new FeedErrorLogger();

    public FeedErrorLogger() {
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        int TAG = WebNewsFragment.TAG;
        VolleyLog.d("Res :", AppUtils.appendError(it, AppUtils.newBuilder("Error: ")));
    }
}
