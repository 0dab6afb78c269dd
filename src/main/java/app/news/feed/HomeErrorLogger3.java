/*
 * Logs a failed Volley request's message via VolleyLog.d with tag "Res :". INSTANCE is one shared,
 * stateless listener.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class HomeErrorLogger3 implements Response.ErrorListener
{
    public static final HomeErrorLogger3 INSTANCE = new HomeErrorLogger3();

    public HomeErrorLogger3()
    {
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        VolleyLog.d("Res :", "Error: " + error.getMessage());
    }
}
