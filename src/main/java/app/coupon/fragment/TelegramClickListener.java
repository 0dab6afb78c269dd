/*
 * On click, opens one fixed channel address in the messenger app by sending a view intent
 * restricted to that app's package.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class TelegramClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public TelegramClickListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onClick(final View view) {
        final HomeFragment homeFragment = this.homeFragment;
        final String appPackageName = "org.telegram.messenger";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://telegram.me/ExampleChannel"));
        i.setPackage(appPackageName);
        // With setPackage, only that app may receive the intent; startActivity throws
        // ActivityNotFoundException when it is not installed.
        homeFragment.startActivity(i);
    }

}
