/*
 * Handles the pager screen's back button by popping the back stack through the static
 * VideoPagerFragment.fragmentManager, then asks the activity for the slide-in-left and
 * slide-out-right animation pair.
 */
package app.video.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class BackClickListener implements View.OnClickListener {
    public final VideoPagerFragment fragment;

    public BackClickListener(VideoPagerFragment videoPagerFragment) {
        this.fragment = videoPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Uses the manager stored by VideoPagerFragment.onCreateView, not one taken from this
        // fragment.
        VideoPagerFragment.fragmentManager.popBackStackImmediate();
        fragment.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
