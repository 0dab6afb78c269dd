/*
 * Volley error callback for the news tab that logs a failed request's error under the "Res :" tag.
 * The class has no instance fields, so the single INSTANCE can be reused for every request.
 */
package app.news.feed;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.Response;
import app.util.AppUtils;

public final class ErrorListenerForNewsTab implements Response.ErrorListener {
    public static final ErrorListenerForNewsTab INSTANCE = new ErrorListenerForNewsTab();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int i = NewsTabFragment.sharedState;
        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
    }
}
