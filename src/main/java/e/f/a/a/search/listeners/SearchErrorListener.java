/*
 * Logs a failed search request's message under the "Res :" tag. It holds no state, so the single
 * shared instance is reused.
 */
package e.f.a.a.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class SearchErrorListener implements Response.ErrorListener {
    public static final SearchErrorListener INSTANCE = new SearchErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyLog.d("Res :", "Error: " + volleyError.getMessage());
    }
}
