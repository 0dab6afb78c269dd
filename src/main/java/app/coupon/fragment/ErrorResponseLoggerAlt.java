package app.coupon.fragment;

/**
 * Stateless, so one shared instance serves every request.
 */
public final class ErrorResponseLoggerAlt implements e.a.b.m_2.a {
    public static final ErrorResponseLoggerAlt instance = new ErrorResponseLoggerAlt();

    @Override
    public final void a(e.a.b.q error) {
        int i = HomeFragment.REQUEST_CODE;
        e.a.b.r.a("Res :", e.a.a.a.a.H(error, e.a.a.a.a.u("Error: ")));
    }
}
