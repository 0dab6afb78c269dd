/*
 * Opens FlipLiveSaleActivity with slide animations when the device reports a network connection,
 * and otherwise shows a short no-connection toast.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

import app.dialogs.AppUtils;

public final class FlipLiveSaleClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public FlipLiveSaleClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        // requireActivity throws if the fragment is detached when clicked.
        if (AppUtils.isNetworkConnected(homeFragment.requireActivity())) {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), FlipLiveSaleActivity.class));
            homeFragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // The return leaves the toast below for the offline path only.
            return;
        }
        Toast.makeText(homeFragment.context, R.string.no_internet_connection, 0).show();
    }
}
