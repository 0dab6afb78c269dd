package app.news.feed;

/**
 * A stateless shared INSTANCE. It logs under "Res :" and touches no screen state.
 */
public final class FeedErrorLogger implements e.a.b.m_2.a {
    public static final FeedErrorLogger INSTANCE = new FeedErrorLogger();

    public FeedErrorLogger() {
    }

    @Override
    public final void a(e.a.b.q it) {
        int TAG = WebNewsFragment.TAG;
        e.a.b.r.a("Res :", e.a.a.a.a.H(it, e.a.a.a.a.u("Error: ")));
    }
}
