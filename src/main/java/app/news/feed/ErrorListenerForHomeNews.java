/*
 * Volley error callback that logs a failed request's error under the "Res :" tag through
 * VolleyLog.d. The class holds no instance state, so the one shared INSTANCE can serve any
 * request.
 */
package app.news.feed;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.Response;
import app.util.AppUtils;

public final class ErrorListenerForHomeNews implements Response.ErrorListener {
    public static final ErrorListenerForHomeNews INSTANCE = new ErrorListenerForHomeNews();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = HomeNewsFragment.sharedState;
        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
    }
}
