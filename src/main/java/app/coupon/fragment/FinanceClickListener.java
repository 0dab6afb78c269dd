/*
 * A click handler that opens FinanceActivity from the home fragment. It replaces the default
 * transition with a slide in from the right.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.FinanceActivity;

import java.util.Objects;

public final class FinanceClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.getActivity(), FinanceActivity.class));
        // overridePendingTransition must come right after startActivity to apply to this launch.
        // Calling it earlier would leave the default animation.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public FinanceClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
