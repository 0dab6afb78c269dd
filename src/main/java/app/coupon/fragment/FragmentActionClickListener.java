/*
 * A click handler that forwards every click to the fragment's performAction, whichever view it is
 * attached to.
 */
package app.coupon.fragment;

import android.view.View;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.performAction();
    }

    public FragmentActionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
