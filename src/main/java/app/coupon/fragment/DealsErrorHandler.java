/*
 * Volley error listener for the deals screen: it logs the error after an "Error: " prefix, then
 * closes the fragment's progress dialog if it is still visible, so a failed request does not leave
 * the loading dialog on screen.
 */
package app.coupon.fragment;

import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.util.AppUtils;

public final class DealsErrorHandler implements Response.ErrorListener {
    public final CouponFragment2 dealsFragment;

    public DealsErrorHandler(CouponFragment2 dealsFragment) {
        this.dealsFragment = dealsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CouponFragment2 dealsFragment = this.dealsFragment;
        Objects.requireNonNull(dealsFragment);
        VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
        if (dealsFragment.progressDialog.isShowing()) {
            dealsFragment.progressDialog.dismiss();
        }
    }
}
