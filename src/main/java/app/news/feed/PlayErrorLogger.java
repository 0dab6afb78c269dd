package app.news.feed;

/**
 * A stateless shared INSTANCE. It logs under "Res :" and changes nothing on screen.
 */
public final class PlayErrorLogger implements e.a.b.m_2.a {
    public static final PlayErrorLogger INSTANCE = new PlayErrorLogger();

    public PlayErrorLogger() {
    }

    @Override
    public final void a(e.a.b.q it) {
        int TAG = NewsListActivity.TAG;
        e.a.b.r.a("Res :", e.a.a.a.a.H(it, e.a.a.a.a.u("Error: ")));
    }
}
