/*
 * Volley error callback for the deals screen that logs the failure and hides the loading view.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

import java.util.Objects;

import app.util.AppUtils;

public final class DealsErrorListener implements com.android.volley.Response.ErrorListener {
    public final DealsOfDayActivity activity;

    public DealsErrorListener(DealsOfDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        DealsOfDayActivity localActivity = activity;
        Objects.requireNonNull(localActivity);
        // The logged message is built by AppUtils from an "Error: " prefix and the VolleyError.
        com.android.volley.VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
        // Hides the loader so a failed request does not leave it shown; the deals list is not
        // touched.
        localActivity.loadingView.setVisibility(View.GONE);
    }
}
