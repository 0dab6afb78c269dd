/*
 * Logs a failed NewsTabFragment request and closes the fragment's progress dialog, so the loading
 * indicator does not stay up after an error.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class NewsTabErrorCallback implements Response.ErrorListener
{
    public final NewsTabFragment fragment;
    public NewsTabErrorCallback(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NewsTabFragment fragment = this.fragment;
        VolleyLog.d("Res :", "Error: " + error.getMessage());

        // The isShowing check skips dismiss when the dialog is already closed.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
