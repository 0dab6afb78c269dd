/*
 * Opens the link of a clicked item in MoreFinanceAppActivity's list, and with no network only
 * shows a Toast. Telegram links go to the Telegram app or its Play Store page, Amazon links go to
 * a plain view intent, and any other link opens in a Chrome Custom Tab assembled by hand from
 * Custom Tabs extras. openCommonPage is used instead when Chrome is missing, disabled, or
 * loadStarted is false. The activity's loader and adapterHelper fields serve as the Custom Tabs
 * client and the cached session shared with the activity.
 */
package app.shop.handlers;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import app.dialogs.AppUtils;
import app.news.model.AppItem;
import app.observer.CustomTabsHelper;
import e.f.a.a.ui.ItemClickCallback;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MoreFinanceAppActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Opens the link of the clicked item on MoreFinanceAppActivity, in a Custom Tab where possible.
 */
public final class LinkItemClickListener implements ItemClickCallback {

    public final MoreFinanceAppActivity activity;

    public LinkItemClickListener(final MoreFinanceAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (AppUtils.isNetworkConnected(Objects.requireNonNull(activity.getApplicationContext()))) {
            // position must be a valid index into financeItems.
            AppItem moreItem = activity.financeItems.get(position);
            String url = moreItem.link;
            String title = moreItem.name;
            // The Telegram branch is taken for scheme-less t.me links and for URLs whose host is
            // t.me or a subdomain of it.
            if (!AppUtils.isTelegramLink(url)) {
                // Amazon-prefixed links skip the Custom Tab and open in whichever app handles
                // ACTION_VIEW for them.
                if (url.startsWith("https://www.amazon") || url.startsWith("https://amazon")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } else {
                    PackageManager packageManager = Objects.requireNonNull(activity.getApplicationContext()).getPackageManager();
                    // Chrome counts as installed only when getPackageInfo succeeds;
                    // NameNotFoundException leaves this false and the link goes to openCommonPage.
                    boolean chromeInstalled = false;
                    try {
                        packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                        chromeInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (chromeInstalled) {
                        try {
                            // A disabled package or loadStarted being off falls back to
                            // openCommonPage. Exceptions in this block are swallowed, so nothing opens.
                            boolean chromeEnabled = activity.getPackageManager()
                                    .getApplicationInfo("com.android.chrome", 0).enabled;
                            if (chromeEnabled && activity.loadStarted) {
                                // A missing loader clears the cached session; otherwise a session
                                // is created on first use and reused afterwards.
                                if (activity.loader == null) {
                                    activity.adapterHelper = null;
                                } else if (activity.adapterHelper == null) {
                                    activity.adapterHelper = activity.loader
                                            .newSession(
                                                    new MoreFinanceAppActivity.FinanceResultReceiver());
                                    WeakReference<androidx.browser.customtabs.CustomTabsSession> sessionWeakRef =
                                            new WeakReference<>(activity.adapterHelper);
                                }
                                androidx.browser.customtabs.CustomTabsSession session = activity.adapterHelper;
                                // Starts from a plain view intent; with a session, the package and
                                // extras of a Builder-built Custom Tabs intent are copied onto it
                                // so the tab binds to that session.
                                Intent customTabsIntent2 = new Intent(Intent.ACTION_VIEW);
                                if (session != null) {
                                    Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(session).build().intent;
                                    customTabsIntent2.setPackage(sessionIntent.getPackage());
                                    customTabsIntent2.putExtras(sessionIntent);
                                }
                                String color = "#FFFFFF";
                                // ORing with 0xff000000 forces the alpha byte to fully opaque; for
                                // "#FFFFFF" parseColor already returns 0xFFFFFFFF, so the value is
                                // unchanged.
                                Integer colorInt = Color.parseColor(color) | 0xff000000;

                                // 1 is the Custom Tabs value for showing the page title in the
                                // toolbar.
                                customTabsIntent2.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                // The start animation goes into the options bundle passed to
                                // startActivity below, while the exit animation travels as an
                                // intent extra for the browser to use when the tab closes.
                                Bundle startAnimation = androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(activity.activityContext, R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                                customTabsIntent2.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(activity.activityContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());

                                Bitmap backIcon = BitmapFactory.decodeResource(activity.getResources(),
                                        R.drawable.ic_arrow_back_black_24dp);
                                customTabsIntent2.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", backIcon);
                                // Without a session the intent still gets an EXTRA_SESSION key
                                // with a null binder, because browsers look for that key to
                                // recognise a Custom Tabs intent.
                                if (!customTabsIntent2.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    Bundle extrasj = new Bundle();
                                    String extraCustomTabsSession = "android.support.customtabs.extra.SESSION";
                                    androidx.core.app.BundleCompat.putBinder(extrasj, extraCustomTabsSession, null);
                                    customTabsIntent2.putExtras(extrasj);
                                }
                                String instantAppsKey = "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS";
                                customTabsIntent2.putExtra(instantAppsKey, true);
                                Bundle colorBundleToolbar = new Bundle();
                                if (colorInt != null) {
                                    colorBundleToolbar.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                                }
                                customTabsIntent2.putExtras(colorBundleToolbar);
                                // 0 is the default share state, which leaves the share action to
                                // the browser.
                                customTabsIntent2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                // prepareIntent sees the intent before its data is set; the URL is
                                // attached afterwards, just before launch.
                                CustomTabsHelper.prepareIntent(activity.activityContext, customTabsIntent2);
                                customTabsIntent2.setData(Uri.parse(url));
                                // ContextCompat.startActivity applies the start-animation bundle
                                // when the tab opens.
                                androidx.core.content.ContextCompat.startActivity(activity.activityContext, customTabsIntent2, startAnimation);
                            } else {
                                // The item's URL is passed as both the second and the third
                                // argument.
                                activity.openCommonPage(title, url, url);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        activity.openCommonPage(title, url, url);
                    }
                }
            } else {
                // Telegram links never open the item's own URL: with the Telegram app installed a
                // fixed telegram.me link is sent to that app, otherwise its Play Store page opens.
                if (AppUtils.isPackageInstalled(activity.activityContext, "org.telegram.messenger")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://telegram.me/ExampleChannel"));
                    intent.setPackage("org.telegram.messenger");
                    activity.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            }
        } else {
            // Offline, only this short Toast appears and the item is not opened.
            Toast.makeText(activity.getApplicationContext(), R.string.no_internet_connection,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
