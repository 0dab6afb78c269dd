package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.FinanceActivity;

/**
 * Handles error responses from the Finance offers JSON request.
 */
public final class FinanceErrorListener implements com.android.volley.Response.ErrorListener {

    public final FinanceActivity activity;

    public FinanceErrorListener(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        FinanceActivity act = activity;
        com.android.volley.VolleyLog.d("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
        // Because isShowing is checked first, an error arriving after the dialog closed does
        // nothing beyond the VolleyLog.d call.
        if (act.progressDialog.isShowing()) {
            act.progressDialog.dismiss();
        }
    }
}
