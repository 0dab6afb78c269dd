/*
 * Handles a failed game-tab network request: logs the error message under the "Res :" tag and
 * closes the fragment's progress dialog so the screen does not stay blocked.
 */
package e.f.a.a.home.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class ErrorCallback implements Response.ErrorListener {
    public final GameTabFragment fragment;

    public ErrorCallback(GameTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        GameTabFragment fragment = this.fragment;
        VolleyLog.d("Res :", "Error: " + volleyError.getMessage());
        // Dismissing only while it is showing means a repeated or late error does nothing.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
