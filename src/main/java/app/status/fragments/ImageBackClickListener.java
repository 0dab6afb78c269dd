package app.status.fragments;

import android.view.View;

/**
 * Click listener for the back arrow
 */
public final class ImageBackClickListener implements View.OnClickListener {

    //store reference to fragment for manager access
    public final StatusImagesTabFragment fragment;

    //store the call
    public ImageBackClickListener(StatusImagesTabFragment fragment) {
        this.fragment = fragment;
    }

    //call popBackStackImmediate() on the shared fragment manager, then slide the transition
    @Override public final void onClick(View view) {
        // fragmentManager is static on StatusImagesTabFragment, so this uses whichever manager the
        // last onCreateView stored. The slide is set after popBackStackImmediate().
        fragment.fragmentManager.popBackStackImmediate();
        fragment.requireActivity().overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
        );
    }
}
