package app.shop.handlers;

import app.util.AppUtils;

/**
 * Error listener that logs a failed main screen request.
 */
public final class MainProductErrorLogger implements e.a.b.m_2.a {

    /**
     * Holds no state, so one shared instance serves every request.
     */
    public static final MainProductErrorLogger INSTANCE = new MainProductErrorLogger();

    @Override
    public void a(e.a.b.q volleyError) {
        // Logs the error text, prefixed with "Error: ", under the tag "Res :".
        e.a.b.r.a("Res :", AppUtils.appendError(volleyError, AppUtils.newBuilder("Error: ")));
    }
}
