/*
 * Volley error listener for NewsFragment that logs the error at debug level with an "Error: "
 * prefix and then dismisses the fragment's progress dialog if it is still showing, so failure ends
 * the wait.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import app.util.AppUtils;

public final class DismissVideoErrorListener implements Response.ErrorListener {
    public final NewsFragment fragment;

    public DismissVideoErrorListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        NewsFragment newsFragment = this.fragment;
        VolleyLog.d("Res :", AppUtils.appendError(it, AppUtils.newBuilder("Error: ")));
        if (newsFragment.progressDialog.isShowing()) {
            newsFragment.progressDialog.dismiss();
        }
    }
}
