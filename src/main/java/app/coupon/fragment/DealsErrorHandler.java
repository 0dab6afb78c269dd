package app.coupon.fragment;

import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import common.Outlines;

/**
 * Logs a failed deals request and closes the fragment's progress dialog if it is still showing, so
 * a failure does not leave it open.
 */
public final class DealsErrorHandler implements Response.ErrorListener {
    public final DealsFragment dealsFragment;

    public DealsErrorHandler(DealsFragment dealsFragment) {
        this.dealsFragment = dealsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DealsFragment dealsFragment = this.dealsFragment;
        Objects.requireNonNull(dealsFragment);
        VolleyLog.a("Res :", Outlines.appendAndBuild(error, Outlines.newBuilder("Error: ")));
        if (dealsFragment.progressDialog.isShowing()) {
            dealsFragment.progressDialog.dismiss();
        }
    }
}
