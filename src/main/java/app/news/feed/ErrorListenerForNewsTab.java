package app.news.feed;

import e.a.b.q;
import e.a.b.r;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
public final class ErrorListenerForNewsTab implements e.a.b.m_2.a {
    public static final ErrorListenerForNewsTab INSTANCE = new ErrorListenerForNewsTab();

    @Override
    public final void a(q error) {
        int i = NewsTabFragment.sharedState;
        r.a("Res :", e.a.a.a.a.H(error, e.a.a.a.a.u("Error: ")));
    }
}
