/*
 * When a top news request fails, logs the error and dismisses the fragment's loading dialog if it
 * is still showing. This matches the dismissal TopNewsJsonCallback does after a response arrives.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class TopNewsErrorListener implements Response.ErrorListener {
    public final HomeNewsFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        HomeNewsFragment fragment = this.fragment;

        VolleyLog.d("Res :", "Error: " + error.toString());
        if (fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    public TopNewsErrorListener(HomeNewsFragment homeNewsFragment) {
        fragment = homeNewsFragment;
    }
}
