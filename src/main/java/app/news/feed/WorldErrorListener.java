/*
 * Shared, stateless Volley error listener for world news requests. It logs the error text through
 * VolleyLog's debug call and leaves the UI and caches unchanged.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class WorldErrorListener implements Response.ErrorListener {
    public static final WorldErrorListener INSTANCE = new WorldErrorListener();


    @Override
    public final void onErrorResponse(final VolleyError error) {
        VolleyLog.d("Res :", "Error: " + error.toString());
    }
}
