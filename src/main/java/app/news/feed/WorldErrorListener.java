package app.news.feed;

/**
 * It holds no state, so one shared INSTANCE serves every request. It only logs.
 */
public final class WorldErrorListener implements e.a.b.m_2.a {
    public static final WorldErrorListener INSTANCE = new WorldErrorListener();


    @Override
    public final void a(final e.a.b.q error) {
        e.a.b.r.a("Res :", "Error: " + error.toString());
    }
}
