/*
 * Click handler that closes the image pager: it pops the top back-stack entry right away through
 * TabbedFragment's static fragment manager, then sets a slide transition on the host activity.
 */
package app.video.ui;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final TabbedFragment fragment;

    @Override
    public final void onClick(View v) {
        TabbedFragment fragment = this.fragment;
        TabbedFragment.fragmentManager.popBackStackImmediate();
        fragment.requireActivity().overridePendingTransition(android.
                R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public FinishClickListener(TabbedFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
