package app.news.feed;

import e.a.b.q;
import e.a.b.r;

/**
 * Holds no state, so the single INSTANCE can be shared by every request.
 */
public final class ErrorListenerForHomeNews implements e.a.b.m_2.a {
    public static final ErrorListenerForHomeNews INSTANCE = new ErrorListenerForHomeNews();

    @Override
    public final void a(q error) {
        int i = HomeNewsFragment.sharedState;
        r.a("Res :", e.a.a.a.a.H(error, e.a.a.a.a.u("Error: ")));
    }
}
