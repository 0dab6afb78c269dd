package app.status.fragments;

import android.view.View;

/**
 * Click listener for the back arrow
 */
public final class VideoBackClickListener implements View.OnClickListener {

    //store reference to fragment
    public final StatusVideosFragment fragment;

    //store reference to fragment
    public VideoBackClickListener(StatusVideosFragment fragment) {
        this.fragment = fragment;
    }

    //call popBackStackImmediate() on the fragment manager, then slide the transition
    @Override public final void onClick(View view) {
        // This uses the instance's own manager, stored in onCreateView. The slide transition is
        // set after popBackStackImmediate() returns.
        fragment.fragmentManager.popBackStackImmediate();
        fragment.requireActivity().overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
        );
    }
}
