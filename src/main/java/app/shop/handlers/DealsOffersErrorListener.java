package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.DealsOffersActivity;

/**
 * Handles error responses from the Deals & Offers coupon JSON request.
 *
 * <p>Dismisses the progress spinner and logs the error.</p>
 */
public final class DealsOffersErrorListener implements com.android.volley.Response.ErrorListener {

    public final DealsOffersActivity activity;

    public DealsOffersErrorListener(DealsOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        DealsOffersActivity act = activity;
        com.android.volley.VolleyLog.d("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
        // The isShowing check means dismiss is only called on a visible dialog, so an error
        // arriving after the dialog has closed does no harm.
        if (act.progressDialog.isShowing()) {
            act.progressDialog.dismiss();
        }
    }
}
