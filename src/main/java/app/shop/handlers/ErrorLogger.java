package app.shop.handlers;

/**
 * Logs errors from web requests.
 */
public final class ErrorLogger implements e.a.b.m_2.a {

    /**
     * Stateless, so this one shared instance serves every request.
     */
    public static final ErrorLogger instance = new ErrorLogger();


    @Override
    public void a(e.a.b.q error) {
        e.a.b.r.a("Res :", "Error: " + error);
    }

}
