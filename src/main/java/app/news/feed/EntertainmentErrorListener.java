package app.news.feed;

/**
 * It holds no state, so one shared INSTANCE serves every request. It only logs.
 */
public final class EntertainmentErrorListener implements e.a.b.m_2.a {

    public static final EntertainmentErrorListener INSTANCE = new EntertainmentErrorListener();


    @Override
    public final void a(final e.a.b.q error) {
        e.a.b.r.a("Res :", "Error: " + error.toString());
    }
}
