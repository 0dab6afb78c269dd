/*
 * Handles a failed coupon-fragment request: the error goes to Volley's debug log behind an "Error:
 * " prefix, and the fragment's progress dialog is closed.
 */
package app.coupon.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class CouponErrorDialogDismisser implements Response.ErrorListener {
    public final CouponFragment couponFragment;

    public CouponErrorDialogDismisser(final CouponFragment couponFragment) {
        this.couponFragment = couponFragment;
    }


    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final CouponFragment couponFragment = this.couponFragment;
        VolleyLog.d("Res :", AppUtils.appendError(volleyError, AppUtils.newBuilder("Error: ")));
        // The isShowing check skips dismiss when the dialog was never shown or is already closed.
        if (couponFragment.progressDialog.isShowing()) {
            couponFragment.progressDialog.dismiss();
        }
    }
}
