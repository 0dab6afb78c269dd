package app.news.feed;

import e.a.b.q;
import e.a.b.r;

/**
 * Holds no state, so one shared INSTANCE is enough for every request.
 */
public final class ErrorListenerForHomeNewsAlt implements e.a.b.m_2.a {
    public static final ErrorListenerForHomeNewsAlt INSTANCE = new ErrorListenerForHomeNewsAlt();

    @Override
    public final void a(q error) {
        int i = HomeNewsFragment.sharedState;
        r.a("Res :", e.a.a.a.a.H(error, e.a.a.a.a.u("Error: ")));
    }
}
