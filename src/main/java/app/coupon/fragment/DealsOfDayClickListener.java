/*
 * On click, starts DealsOfDayActivity from the home fragment and plays a right-to-left slide for
 * the change.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

public final class DealsOfDayClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public DealsOfDayClickListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onClick(final View view) {
        final HomeFragment homeFragment = this.homeFragment;
        final Fragment fragment2 = homeFragment;
        Intent i = new Intent(fragment2.getActivity(), DealsOfDayActivity.class);
        homeFragment.startActivity(i);
        // overridePendingTransition has to follow startActivity to apply to this launch;
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment2.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
