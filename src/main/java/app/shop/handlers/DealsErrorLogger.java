package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

import app.common.CommonHelpers;

/**
 * Shared stateless error callback that only logs. Unlike DealsErrorListener, it touches no views.
 */
public final class DealsErrorLogger implements e.a.b.m_2.a {
    public static final DealsErrorLogger INSTANCE = new DealsErrorLogger();

    @Override
    public final void a(e.a.b.q error) {
        int unused = DealsOfDayActivity.initMarker;
        e.a.b.r.a("Res :", CommonHelpers.appendError(error, CommonHelpers.newBuilder("Error: ")));
    }
}
