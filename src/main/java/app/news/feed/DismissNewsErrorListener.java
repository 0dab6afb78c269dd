package app.news.feed;

public final class DismissNewsErrorListener implements e.a.b.m_2.a {
    public final WebNewsFragment fragment;

    public DismissNewsErrorListener(WebNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(e.a.b.q it) {
        WebNewsFragment webNewsFragment = this.fragment;
        e.a.b.r.a("Res :", e.a.a.a.a.H(it, e.a.a.a.a.u("Error: ")));
        // Guarding on isShowing keeps a closed or never-shown dialog from being dismissed.
        // progressDialog must be non-null.
        if (webNewsFragment.progressDialog.isShowing()) {
            webNewsFragment.progressDialog.dismiss();
        }
    }
}
