package app.news.feed;

public final class DismissVideoErrorListener implements e.a.b.m_2.a {
    public final NewsFragment fragment;

    public DismissVideoErrorListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(e.a.b.q it) {
        NewsFragment newsFragment = this.fragment;
        e.a.b.r.a("Res :", e.a.a.a.a.H(it, e.a.a.a.a.u("Error: ")));
        // The isShowing check stops an already closed dialog from being dismissed again.
        if (newsFragment.progressDialog.isShowing()) {
            newsFragment.progressDialog.dismiss();
        }
    }
}
