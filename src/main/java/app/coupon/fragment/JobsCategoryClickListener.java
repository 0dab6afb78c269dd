/*
 * Opens MoreFinanceAppActivity with the CAT_NAME extra set to Jobs and applies slide-in-right and
 * slide-out-left animations to the switch.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MoreFinanceAppActivity;

import java.util.Objects;

public final class JobsCategoryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public JobsCategoryClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = fragment;
        Objects.requireNonNull(fragment2);
        Intent intent = new Intent(fragment2.getActivity(), MoreFinanceAppActivity.class);
        intent.putExtra("CAT_NAME", "Jobs");
        // The transition override must come right after startActivity so that this launch uses the
        // slide animations.
        fragment2.startActivity(intent);
        fragment2.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
