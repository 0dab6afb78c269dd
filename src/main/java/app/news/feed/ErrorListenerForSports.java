package app.news.feed;

import e.a.b.q;
import e.a.b.r;

/**
 * Holds no state, so the one INSTANCE serves all callers.
 */
public final class ErrorListenerForSports implements e.a.b.m_2.a {
    public static final ErrorListenerForSports INSTANCE = new ErrorListenerForSports();

    @Override
    public final void a(q error) {
        int i = SportsFragment.sharedState;
        r.a("Res :", e.a.a.a.a.H(error, e.a.a.a.a.u("Error: ")));
    }
}
