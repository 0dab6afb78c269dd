package app.shop.handlers;

/**
 * Logs error responses for requests made from the Finance screen.
 * Stateless shared instance.
 */
public final class FinanceDefaultErrorListener implements e.a.b.m_2.a {

    /**
     * The class holds no activity reference, so the single static instance cannot keep a screen
     * alive.
     */
    public static final FinanceDefaultErrorListener INSTANCE = new FinanceDefaultErrorListener();

    @Override
    public final void a(e.a.b.q error) {
        e.a.b.r.a("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
