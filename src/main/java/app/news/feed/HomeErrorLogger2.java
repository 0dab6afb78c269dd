/*
 * Logs a failed Volley request's message via VolleyLog.d with tag "Res :". INSTANCE is one shared,
 * stateless listener.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class HomeErrorLogger2 implements Response.ErrorListener
{
    public static final HomeErrorLogger2 INSTANCE = new HomeErrorLogger2();

    public HomeErrorLogger2()
    {
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        VolleyLog.d("Res :", "Error: " + error.getMessage());
    }
}
