package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EntertainmentErrorLogger implements Response.ErrorListener
{
    /**
     * Holds no state, so this one shared instance can serve every request.
     */
    public static final EntertainmentErrorLogger INSTANCE = new EntertainmentErrorLogger();

    public EntertainmentErrorLogger()
    {
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // A null message is rendered as "Error: null".
        e.a.b.r.a("Res :", "Error: " + error.getMessage());
    }
}
