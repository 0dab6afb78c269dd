/*
 * Opens a fixed short link with a VIEW intent, handled by whichever app claims it, but only while
 * the device reports a network connection; otherwise it shows a short no-connection toast through
 * the fragment's context.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;

import app.dialogs.AppUtils;

public final class AmazonLinkClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public AmazonLinkClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        if (AppUtils.isNetworkConnected(homeFragment.requireActivity())) {
            homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://amzn.to/2Yg830C")));
        } else {
            Toast.makeText(homeFragment.context, R.string.no_internet_connection, 0).show();
        }
    }
}
