package app.shop.handlers;

/**
 * Logs error responses for requests made from the user profile screen.
 * Stateless shared instance.
 */
public final class ProfileDefaultErrorListener implements e.a.b.m_2.a {

    /**
     * A single shared instance is enough because the class holds no fields and no activity.
     */
    public static final ProfileDefaultErrorListener INSTANCE = new ProfileDefaultErrorListener();

    @Override
    public final void a(e.a.b.q error) {
        e.a.b.r.a("Res :", new StringBuilder("Error: ")
                .append(error.getMessage()).toString());
    }
}
