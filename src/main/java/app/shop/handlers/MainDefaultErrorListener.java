package app.shop.handlers;

/**
 * Logs error responses for requests made from the main screen.
 * Stateless shared instance.
 */
public final class MainDefaultErrorListener implements e.a.b.m_2.a {

    /**
     * The class has no state, so one static instance serves every request made from the main
     * screen.
     */
    public static final MainDefaultErrorListener INSTANCE = new MainDefaultErrorListener();

    @Override
    public final void a(e.a.b.q error) {
        e.a.b.r.a("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
