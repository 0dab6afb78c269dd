/*
 * Handles a failed home-fragment request by writing the error to Volley's debug log with an
 * "Error: " prefix, then closing the fragment's progress dialog.
 */
package app.coupon.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class HomeErrorLogDismisser implements Response.ErrorListener {
    public final HomeFragment homeFragment;

    public HomeErrorLogDismisser(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final HomeFragment homeFragment = this.homeFragment;
        VolleyLog.d("Res :", AppUtils.appendError(volleyError, AppUtils.newBuilder("Error: ")));
        // The isShowing check skips dismiss when the dialog was never shown or is already closed.
        if (homeFragment.progressDialog.isShowing()) {
            homeFragment.progressDialog.dismiss();
        }
    }
}
