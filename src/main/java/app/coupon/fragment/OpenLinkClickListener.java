/*
 * Opens the link stored under RUNNING_LINK in the fragment's prefs. An empty value shows a
 * link-not-available toast, and no connection shows a no-internet toast. Links starting with
 * either checked https prefix open through a plain VIEW intent. Other links go to a Custom Tab
 * built here, or to the fragment's showCustomTab when the browser is disabled or custom tabs are
 * off. When the browser package is not installed, nothing opens and no message is shown.
 */
package app.coupon.fragment;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import app.dialogs.AppUtils;
import app.observer.CustomTabsHelper;
import app.toast.ToastUtils;

import com.bravalia.allinone.onlineshopping.R;

import java.util.Objects;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public OpenLinkClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        // The default is empty, so a missing key is handled like an empty link.
        String s = homeFragment.prefs.getString("RUNNING_LINK", "");
        Objects.requireNonNull(s);
        if (!s.equals("")) {
            if (AppUtils.isNetworkConnected(homeFragment.requireActivity())) {
                // Only the string prefix is tested, so an http link or a different subdomain takes
                // the Custom Tab path.
                if (!s.startsWith("https://amazon") && !s.startsWith("https://www.amazon")) {
                    if (AppUtils.isPackageInstalled(homeFragment.requireActivity(), "com.android.chrome")) {
                        // getApplicationInfo throws when the package cannot be found. That
                        // failure, and any other below, is reported with a short message.
                        try {
                            // Both the browser being enabled and the fragment's useCustomTabs flag
                            // must hold; otherwise showCustomTab receives the deal-coupon title
                            // and the link as both URL arguments.
                            if (homeFragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled
                                    && homeFragment.useCustomTabs) {
                                CustomTabsSession customTabsSession = homeFragment.getCustomTabsSession();
                                Intent intent = new Intent("android.intent.action.VIEW");
                                // A live session supplies the package and extras, including its
                                // binder, so the tab attaches to it.
                                if (customTabsSession != null) {
                                    Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(customTabsSession).build().intent;
                                    intent.setPackage(sessionIntent.getPackage());
                                    intent.putExtras(sessionIntent);
                                }
                                // Toolbar colour follows the shop the link points to
                                String str = s.contains("flipkart") ? "#2874F0" : s.contains("amazon") ? "#232F3E" : "#FFFFFF";
                                // The first matching substring wins; for example a link matching
                                // the first test gets #2874F0, which becomes 0xFF2874F0 once the
                                // alpha is forced to opaque.
                                Integer num = Integer.valueOf(Color.parseColor(str) | -16777216);
                                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                // bundle2 is the enter animation, used as launch options; bundle3
                                // is the exit animation the tab plays on close.
                                Bundle bundle2 = ActivityOptionsCompat.makeCustomAnimation(homeFragment.context, R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                                Bundle bundle3 = ActivityOptionsCompat.makeCustomAnimation(homeFragment.context, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle();
                                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", bundle3);
                                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(homeFragment.getResources(), R.drawable.ic_arrow_back));
                                // A null binder under the session key keeps the extra present,
                                // which the Custom Tabs protocol needs when no session was copied.
                                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    Bundle bundle4 = new Bundle();
                                    BundleCompat.putBinder(bundle4, "android.support.customtabs.extra.SESSION", null);
                                    intent.putExtras(bundle4);
                                }
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                Bundle bundle5 = new Bundle();
                                if (num != null) {
                                    bundle5.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
                                }
                                // The toolbar colour goes in through its own bundle; share state 0
                                // below is the library default.
                                intent.putExtras(bundle5);
                                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                CustomTabsHelper.prepareIntent(homeFragment.context, intent);
                                Context context = homeFragment.context;
                                // The URI is set last, right before ContextCompat.startActivity
                                // applies the enter animation.
                                intent.setData(Uri.parse(s));
                                ContextCompat.startActivity(context, intent, bundle2);
                                // The return keeps the showCustomTab fallback for the disabled or
                                // custom-tabs-off case only.
                                return;
                            }
                            homeFragment.showCustomTab(homeFragment.getString(R.string.deal_coupon), s, s);
                        } catch (Exception unused) {
                            // Reached when getApplicationInfo cannot find the package or when any
                            // launch step above throws.
                            Toast.makeText(homeFragment.requireActivity(), "Unable to open this link", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Prefix-matched links go to whichever app handles the VIEW intent, with no
                    // Custom Tab.
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                }
            } else {
                // Offline, the message comes from a string resource through ToastUtils.
                ToastUtils.showToastResource(homeFragment.getActivity(), R.string.no_internet_connection);
            }
        } else {
            Toast.makeText(homeFragment.context, homeFragment.getString(R.string.link_not_available), 0).show();
        }
    }
}
