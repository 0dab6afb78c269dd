/*
 * Starts TrainActivity from the fragment's activity and replaces the default transition with
 * slide-in-right and slide-out-left animations.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

import java.util.Objects;

public final class TrainClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public TrainClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = fragment;
        Objects.requireNonNull(fragment2);
        fragment2.startActivity(new Intent(fragment2.getActivity(), TrainActivity.class));
        // The override must follow startActivity to take effect for this launch.
        fragment2.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
