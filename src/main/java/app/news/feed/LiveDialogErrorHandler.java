/*
 * Volley error listener for LiveNewsFragment that logs the error at debug level with an "Error: "
 * prefix, then dismisses the fragment's progress dialog if it is showing, so a failed request does
 * not leave it up.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import app.util.AppUtils;

public final class LiveDialogErrorHandler implements Response.ErrorListener {
    public final LiveNewsFragment fragment;

    public LiveDialogErrorHandler(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        LiveNewsFragment liveNewsFragment = this.fragment;
        VolleyLog.d("Res :", AppUtils.appendError(it, AppUtils.newBuilder("Error: ")));
        if (liveNewsFragment.progressDialog.isShowing()) {
            liveNewsFragment.progressDialog.dismiss();
        }
    }
}
