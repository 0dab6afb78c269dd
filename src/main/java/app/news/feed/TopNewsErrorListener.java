package app.news.feed;

public final class TopNewsErrorListener implements e.a.b.m_2.a {
    public final HomeNewsFragment fragment;

    @Override
    public final void a(e.a.b.q error) {
        HomeNewsFragment fragment = this.fragment;

        e.a.b.r.a("Res :", "Error: " + error.toString());
        // The loading dialog is closed on failure as well, so it does not stay on screen.
        if (fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    public TopNewsErrorListener(HomeNewsFragment homeNewsFragment) {
        fragment = homeNewsFragment;
    }
}
