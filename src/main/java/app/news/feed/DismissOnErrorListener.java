/*
 * Handles a failed Volley request for a sports fragment: the error is appended to an "Error: "
 * prefix and written to the Volley debug log, then the owner's progress dialog is closed if it is
 * still showing.
 */
package app.news.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class DismissOnErrorListener implements Response.ErrorListener {

    public final SportsFragment owner;

    public DismissOnErrorListener(final SportsFragment owner) {

        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {

        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
        if (this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
    }
}
