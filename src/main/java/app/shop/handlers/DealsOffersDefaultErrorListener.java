package app.shop.handlers;

/**
 * Logs error responses for requests made from the deals screen.
 * Stateless shared instance.
 */
public final class DealsOffersDefaultErrorListener implements e.a.b.m_2.a {

    /**
     * The class has no fields, so one static instance can serve every request and keeps no
     * activity alive.
     */
    public static final DealsOffersDefaultErrorListener INSTANCE = new DealsOffersDefaultErrorListener();

    @Override
    public final void a(e.a.b.q error) {
        e.a.b.r.a("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
