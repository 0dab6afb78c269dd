/*
 * Logs a failed Volley request's message through VolleyLog.d under the tag "Res :" and changes no
 * other state.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class EntertainmentErrorLogger implements Response.ErrorListener
{
    /**
     * The listener holds no state, so this one shared instance can serve every request.
     */
    public static final EntertainmentErrorLogger INSTANCE = new EntertainmentErrorLogger();

    public EntertainmentErrorLogger()
    {
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        VolleyLog.d("Res :", "Error: " + error.getMessage());
    }
}
