/*
 * Stateless Volley error listener that only logs the error at debug level with an "Error: "
 * prefix; the shared INSTANCE can serve any request.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import app.util.AppUtils;

public final class ShowErrorLogger implements Response.ErrorListener {
    public static final ShowErrorLogger INSTANCE = new ShowErrorLogger();

    public ShowErrorLogger() {
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        VolleyLog.d("Res :", AppUtils.appendError(it, AppUtils.newBuilder("Error: ")));
    }
}
