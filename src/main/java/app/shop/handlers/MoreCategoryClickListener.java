/*
 * Handles a tap on a category item in MoreCategoryActivity and opens its link. With no network it
 * shows a toast. Telegram links open a fixed channel in the Telegram app, or its store page when
 * that app is absent. Links with the amazon prefixes open through a plain view intent. Other links
 * open in a Custom Tabs intent tinted per item name when the com.android.chrome package is present
 * and enabled and the activity's loader is started; otherwise they open in the activity's common
 * page. It reads and may set the activity's loader and session fields.
 */
package app.shop.handlers;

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
import android.widget.Toast;

import app.dialogs.AppUtils;
import app.news.model.AppItem;
import e.f.a.a.ui.ItemClickCallback;
import app.observer.CustomTabsHelper;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MoreCategoryActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class MoreCategoryClickListener implements ItemClickCallback {

    public final MoreCategoryActivity activity;

    public MoreCategoryClickListener(MoreCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // A null application context makes requireNonNull throw instead of reporting no network.
        if (AppUtils.isNetworkConnected(Objects.requireNonNull(activity.getApplicationContext()))) {
            // position must be a valid index into activity.categoryItems. link and name must be
            // non-null, since link is tested with startsWith and name drives a String switch.
            AppItem item = activity.categoryItems.get(position);
            String link = item.link;
            String name = item.name;
            // A link starting with t.me, or whose host is t.me or a subdomain of it, goes to the
            // Telegram branch below. That branch opens the fixed channel URL, not the item's link.
            if (!AppUtils.isTelegramLink(link)) {

                if (!(link.startsWith("https://www.amazon") || link.startsWith("https://amazon"))) {

                    boolean foundChrome = false;
                    PackageManager pm = Objects.requireNonNull(activity.getApplicationContext()).getPackageManager();

                    // Absence of the package is detected by the NameNotFoundException thrown here.
                    try {
                        pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                        foundChrome = true;
                    } catch (PackageManager.NameNotFoundException e2) {
                        foundChrome = false;
                    }

                    if (foundChrome) {
                        try {
                            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo("com.android.chrome", 0);
                            if (ai.enabled) {
                                // loadStarted gates the custom tab path. When it is false, the
                                // common page opens instead.
                                if (activity.loadStarted) {

                                    // activity.adapterHelper holds the session. It is cleared when
                                    // activity.loader is null and built from the loader only when
                                    // missing, so a live session is reused across taps.
                                    if (activity.loader == null) activity.adapterHelper = null;
                                    else if (activity.adapterHelper == null) {
                                        activity.adapterHelper = activity.loader.newSession(new MoreCategoryActivity.MoreCategoryTabCallback());
                                        new WeakReference<>(activity.adapterHelper);
                                    }
                                    androidx.browser.customtabs.CustomTabsSession mCustomTabsSession = activity.adapterHelper;
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                    // Copies the package and session extras from a builder-made
                                    // intent into this hand-built one.
                                    if (mCustomTabsSession != null) {
                                        Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(mCustomTabsSession).build().intent;
                                        intent.setPackage(sessionIntent.getPackage());
                                        intent.putExtras(sessionIntent);
                                    }
                                    Integer mColorDefault;
                                    String arrColor = "#FFFFFF";
                                    // Each name in the fixed set below picks its own toolbar
                                    // colour, and any other name keeps white. Matching is exact
                                    // and case-sensitive, and a null name throws here.
                                    switch (name) {
                                        case "Amazon":
                                        case "Amazon Mobile":
                                        case "Amazon Sale":
                                            arrColor = "#232F3E";
                                            break;
                                        case "Flipkart":
                                        case "Flipkart Mobile":
                                            arrColor = "#2874F0";
                                            break;
                                        case "Tata Cliq":
                                            arrColor = "#212121";
                                            break;
                                        case "Myntra":
                                            arrColor = "#ffffff";
                                            break;
                                        case "Snapdeal":
                                            arrColor = "#E40046";
                                            break;
                                        case "2 Gud By Flipkart":
                                            arrColor = "#DA2234";
                                            break;
                                        case "Uber":
                                            arrColor = "#000000";
                                            break;
                                        case "Dominos Pizza":
                                            arrColor = "#195ca3";
                                            break;
                                        case "BookMyShow":
                                            arrColor = "#333545";
                                            break;
                                    }
                                    // OR-ing with 0xff000000 forces full alpha. "#195ca3" becomes
                                    // 0xFF195CA3, and "#000000" becomes 0xFF000000.
                                    mColorDefault = (Color.parseColor(arrColor) | 0xff000000);
                                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                    Bundle animIn = androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(activity.activityContext, R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                                    intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(activity.activityContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                                    intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource((activity).getResources(), 2131230925));
                                    // A null binder under SESSION still marks the intent as a
                                    // custom tab when no session was added above.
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
                                    CustomTabsHelper.prepareIntent(activity.activityContext, intent);
                                    intent.setData(Uri.parse(link));
                                    // animIn is the enter animation; the exit animation travels as
                                    // an intent extra.
                                    androidx.core.content.ContextCompat.startActivity(activity.activityContext, intent, animIn);
                                } else
                                    activity.openCommonPage(name, link, link);
                            } else
                                activity.openCommonPage(name, link, link);
                        } catch (Exception e) {
                        }
                    } else activity.openCommonPage(name, link, link);

                } else {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            } else {
                String appPackageName = "org.telegram.messenger";
                // isPackageInstalled decides between opening the channel in the Telegram app and
                // sending the user to its store listing.
                if (AppUtils.isPackageInstalled(activity.activityContext, appPackageName)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://telegram.me/example_deals_channel"));
                    intent.setPackage("org.telegram.messenger");
                    activity.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            }
        } else {
            // The toast uses the application context, so it does not depend on the activity's
            // window.
            Toast.makeText(activity.getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
