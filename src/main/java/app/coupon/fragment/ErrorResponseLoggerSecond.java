package app.coupon.fragment;

/**
 * Stateless, so one shared instance serves every request.
 */
public final class ErrorResponseLoggerSecond implements e.a.b.m_2.a {
    public static final ErrorResponseLoggerSecond instance = new ErrorResponseLoggerSecond();

    @Override
    public final void a(e.a.b.q error) {
        int i = HomeFragment.REQUEST_CODE;
        e.a.b.r.a("Res :", e.a.a.a.a.H(error, e.a.a.a.a.u("Error: ")));
    }
}
