package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.FinanceActivity;

/**
 * Handles error responses from the Finance offers JSON request.
 */
public final class FinanceErrorListener implements e.a.b.m_2.a {

    public final FinanceActivity activity;

    public FinanceErrorListener(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(e.a.b.q error) {
        FinanceActivity act = activity;
        e.a.b.r.a("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
        // Because isShowing is checked first, an error arriving after the dialog closed does
        // nothing beyond the e.a.b.r.a call.
        if (act.progressDialog.isShowing()) {
            act.progressDialog.dismiss();
        }
    }
}
