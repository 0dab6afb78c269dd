/*
 * Handles a tap on a promo banner page by opening the banner's link. With no network it shows a
 * toast. When the com.android.chrome package is installed and enabled and the host adapter's
 * Custom Tabs service is bound, it builds a Custom Tabs view intent by hand and starts it.
 * Otherwise it falls back to the host's in-app deal page. It reads and may update the host's
 * shared client and session fields.
 */
package app.adapters;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import app.dialogs.AppUtils;
import app.toast.ToastUtils;
import app.observer.CustomTabsHelper;

import com.bravalia.allinone.onlineshopping.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DealClickListener implements View.OnClickListener {

    public final PromoBannerAdapter host;
    public final int position;

    public DealClickListener(PromoBannerAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.isNetworkConnected(host.activity)) {
            // position must be a valid index into host.linkUrls; it was fixed when the listener
            // was created.
            String link = host.linkUrls.get(position);
            boolean foundChrome = false;
            PackageManager pm = Objects.requireNonNull(host.activity).getPackageManager();

            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is how absence is detected.
            try {
                pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                foundChrome = true;
            } catch (PackageManager.NameNotFoundException e) {
                foundChrome = false;
            }

            if (foundChrome) {
                try {
                    ApplicationInfo ai = host.activity.getPackageManager().getApplicationInfo("com.android.chrome", 0);
                    // Being installed is not enough. A disabled package also routes to the in-app
                    // page.
                    if (ai.enabled) {
                        // host.customTabsBound gates the custom tab path. When it is false, the in-app
                        // page is used.
                        if (host.customTabsBound) {

                            // host.customTabsSession is rebuilt from host.customTabsClient only when it is missing,
                            // and it is cleared whenever host.customTabsClient is null.
                            if (host.customTabsClient == null) host.customTabsSession = null;
                            else if (host.customTabsSession == null) {
                                host.customTabsSession = host.customTabsClient.newSession(new PromoBannerAdapter.BannerAdCallback());
                                new WeakReference<>(host.customTabsSession);
                            }
                            androidx.browser.customtabs.CustomTabsSession mCustomTabsSession = host.customTabsSession;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Copies the package and extras of a builder-made intent, so the
                            // session binder travels with this hand-built intent.
                            if (mCustomTabsSession != null) {
                                Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(mCustomTabsSession).build().intent;
                                intent.setPackage(sessionIntent.getPackage());
                                intent.putExtras(sessionIntent);
                            }
                            Integer mColorDefault;
                            String arrColor = "#FFFFFF";
                            // Parsing "#FFFFFF" gives 0xFFFFFFFF. OR-ing with 0xff000000 forces
                            // full alpha, so any parsed colour becomes opaque, and here the
                            // toolbar colour is opaque white.
                            mColorDefault = (Color.parseColor(arrColor) | 0xff000000);
                            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            Bundle animIn = androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(host.activity, R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(host.activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                            intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource((host.activity).getResources(), 2131230925));
                            // The Custom Tabs protocol recognises an intent by the presence of the
                            // SESSION extra. When there is no session, a null binder is put under
                            // that key so the intent is still handled as a custom tab.
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b3 = new Bundle();
                                androidx.core.app.BundleCompat.putBinder(b3, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b3);
                            }
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            Bundle b2 = new Bundle();
                            if (mColorDefault != null) {
                                b2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", mColorDefault);
                            }
                            intent.putExtras(b2);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                            CustomTabsHelper.prepareIntent(host.activity, intent);
                            // The link is set as the data after all extras, and animIn supplies
                            // the enter animation when the activity starts.
                            intent.setData(Uri.parse(link));
                            androidx.core.content.ContextCompat.startActivity(host.activity, intent, animIn);
                        } else
                            host.openDealPage("Latest Deals", link);
                    } else
                        host.openDealPage("Latest Deals", link);
                } catch (Exception e) {
                }
            } else host.openDealPage("Latest Deals", link);
        } else {
            // Without a network connection nothing is opened, only the toast is shown.
            ToastUtils.showToastResource(host.activity, R.string.no_internet_connection);
        }
    }
}
