/*
 * Logs a failed network request's message under the "Res :" tag and does nothing else.
 */
package e.f.a.a.home.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class LogErrorListener implements Response.ErrorListener {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final LogErrorListener INSTANCE = new LogErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        VolleyLog.d("Res :", "Error: " + volleyError.getMessage());
    }
}
