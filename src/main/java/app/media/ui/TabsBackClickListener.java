/*
 * Closes the image pager screen by popping the back stack immediately and then playing a slide-out
 * animation.
 */
package app.media.ui;

import android.view.View;

import java.util.Objects;

public final class TabsBackClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public TabsBackClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var host = fragment;
        Objects.requireNonNull(host);
        // Uses the static TabsFragment.fragmentManager, which is set in onCreateView and cleared
        // in onDestroyView, so the click works only while a TabsFragment view exists.
        TabsFragment.fragmentManager.popBackStackImmediate();
        host.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
