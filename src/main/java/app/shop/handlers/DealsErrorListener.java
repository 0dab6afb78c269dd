package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

import java.util.Objects;

import app.common.CommonHelpers;

/**
 * Error callback for the deals request. It logs the error and hides the loading view so that view
 * does not stay visible after a failure.
 */
public final class DealsErrorListener implements e.a.b.m_2.a {
    public final DealsOfDayActivity activity;

    public DealsErrorListener(DealsOfDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(e.a.b.q error) {
        DealsOfDayActivity localActivity = activity;
        Objects.requireNonNull(localActivity);
        e.a.b.r.a("Res :", CommonHelpers.appendError(error, CommonHelpers.newBuilder("Error: ")));
        localActivity.loadingView.setVisibility(View.GONE);
    }
}
