/*
 * Sports request error callback that only logs the error, after an "Error: " prefix, to the Volley
 * debug log; being stateless, it is used through one static instance.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class SportsErrorListener implements Response.ErrorListener {

    public static final SportsErrorListener instance = new SportsErrorListener();

    @Override
    public final void onErrorResponse(final VolleyError error) {

        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
    }
}
