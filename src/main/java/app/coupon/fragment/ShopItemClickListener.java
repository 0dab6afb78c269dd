/*
 * Handles a tap on a shop row. With a connection, it reads the tapped NewsItem and either sends a
 * matched link to a messenger app, or opens the item's imageUrl in a Custom Tab styled per shop,
 * falling back to the fragment's openSite. On the site path the tap also records shopName and a
 * derived siteName on the fragment, and on the Custom Tab path it saves the shop name to prefs.
 * The Custom Tab session is kept on the fragment so later taps reuse it. Offline, it shows a toast
 * and calls openPage with the fragment's pendingUrl.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.R;

import java.lang.ref.WeakReference;

import app.util.AppUtils;
import app.observer.CustomTabsHelper;
import app.news.model.NewsItem;
import app.toast.ToastUtils;
import e.f.a.a.ui.ItemClickCallback;

public final class ShopItemClickListener implements ItemClickCallback {
    public final ShopFragment shopFragment;

    public ShopItemClickListener(final ShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }


    @Override
    public final void onItemClick(final View view, final int position) {
        final ShopFragment shopFragment = this.shopFragment;
        // Connectivity is checked before any list access, so an offline tap never reads newsItems.
        if (app.dialogs.AppUtils.isNetworkConnected(shopFragment.requireActivity())) {

            // Only an empty list is skipped; position is used as given, so it must be a valid
            // index into newsItems or get throws IndexOutOfBoundsException.
            if (shopFragment.newsItems.size() > 0) {
                NewsItem newsItem = shopFragment.newsItems.get(position);
                String passUrl = newsItem.imageUrl;
                String tempShopName = newsItem.title;
                final String pageUrl = newsItem.link;
                // A scheme-less t.me imageUrl, or one whose host is t.me or a subdomain of it,
                // takes the Telegram branch. The URL opened is imageUrl; link only feeds siteName.
                if (!app.dialogs.AppUtils.isTelegramLink(passUrl)) {
                    // website holds the same imageUrl as passUrl, so openSite below receives that
                    // address twice.
                    String website = newsItem.imageUrl;
                    // shopName is stored on the fragment before branching, and both the toolbar
                    // switch and openSite read it back from there.
                    shopFragment.shopName = tempShopName;

                    // site name under the title
                    shopFragment.siteName = AppUtils.afterLast(pageUrl, "/", 1);
                    // Example: if afterLast yields "store.example", the last dot is at index 5 and
                    // siteName becomes "store"; a value with no dot, or whose only dot is its
                    // first character, is left unchanged.
                    int siteLocation = shopFragment.siteName.lastIndexOf(".");
                    if (siteLocation > 0) {
                        shopFragment.siteName = shopFragment.siteName.substring(0, siteLocation);
                    }


                    // Three cases lead to openSite instead of a Custom Tab: the browser package is
                    // not installed, it is installed but disabled, or customTabsEnabled is false.
                    boolean chromePresent = app.dialogs.AppUtils.isPackageInstalled(shopFragment.requireActivity(), "com.android.chrome");
                    // check for chrome present or not
                    if (chromePresent) {
                        // If Chrome cannot be looked up, or anything below throws, the catch shows
                        // a short message.
                        try {
                            ApplicationInfo appInfo = shopFragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0);
                            // A package whose ApplicationInfo reports enabled as false is handled
                            // like a missing one and goes to openSite.
                            boolean chromeEnabled = appInfo.enabled;
                            // check for chrome enabled or not
                            if (chromeEnabled) {

                                if (shopFragment.customTabsEnabled) {
                                    // no session without a client; otherwise create the session once
                                    if (shopFragment.customTabsClient == null)
                                        shopFragment.customTabsSession = null;
                                    else {
                                        // newSession can return null, in which case the field
                                        // stays null and the next tap tries again.
                                        if (shopFragment.customTabsSession == null) {
                                            shopFragment.customTabsSession =
                                                    shopFragment.customTabsClient.newSession(new ShopFragment.ShopTabCallback());
                                            WeakReference<CustomTabsSession> reference = new WeakReference<>(shopFragment.customTabsSession);
                                        }
                                    }

                                    CustomTabsSession session = shopFragment.customTabsSession;
                                    // The builder accepts a null session, so the intent is still
                                    // built when no client is bound.
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                                    String shop_name = shopFragment.shopName;

                                    // Names are compared exactly and case-sensitively; any
                                    // unlisted name, or one spelled or spaced differently, gets
                                    // the default white toolbar. A null shopName makes the switch
                                    // throw NullPointerException, which the catch turns into the
                                    // toast.
                                    switch (shop_name) {
                                        case "Amazon": {
                                            builder.setToolbarColor(Color.parseColor("#232F3E"));
                                            break;
                                        }
                                        case "Amazon Grocery": {
                                            builder.setToolbarColor(Color.parseColor("#232F3E"));
                                            break;
                                        }
                                        case "Myntra": {
                                            builder.setToolbarColor(Color.parseColor("#ffffff"));
                                            break;
                                        }
                                        case "Flipkart": {
                                            builder.setToolbarColor(Color.parseColor("#2874F0"));
                                            break;
                                        }
                                        case "Snapdeal": {
                                            builder.setToolbarColor(Color.parseColor("#E40046"));
                                            break;
                                        }
                                        case "Voonik": {
                                            builder.setToolbarColor(Color.parseColor("#57008f"));
                                            break;
                                        }
                                        case "2 Gud By Flipkart": {
                                            builder.setToolbarColor(Color.parseColor("#DA2234"));
                                            break;
                                        }
                                        case "Dominos Pizza": {
                                            builder.setToolbarColor(Color.parseColor("#195ca3"));
                                            break;
                                        }
                                        case "Uber": {
                                            builder.setToolbarColor(Color.parseColor("#000000"));
                                            break;
                                        }
                                        case "BookMyShow": {
                                            builder.setToolbarColor(Color.parseColor("#333545"));
                                            break;
                                        }
                                        case "Tata Cliq": {
                                            builder.setToolbarColor(Color.parseColor("#212121"));
                                            break;
                                        }
                                        case "Clovia": {
                                            builder.setToolbarColor(Color.parseColor("#000000"));
                                            break;
                                        }
                                        case "Limeroad": {
                                            builder.setToolbarColor(Color.parseColor("#000000"));
                                            break;
                                        }
                                        case "Shoppers Stop": {
                                            builder.setToolbarColor(Color.parseColor("#000000"));
                                            break;
                                        }
                                        case "Hopscotch": {
                                            builder.setToolbarColor(Color.parseColor("#ed54a4"));
                                            break;
                                        }
                                        case "OYO": {
                                            builder.setToolbarColor(Color.parseColor("#d92042"));
                                            break;
                                        }
                                        case "Oyo Rooms": {
                                            builder.setToolbarColor(Color.parseColor("#d92042"));
                                            break;
                                        }
                                        default:
                                            builder.setToolbarColor(Color.parseColor("#FFFFFF"));
                                            break;
                                    }

                                    builder.setShowTitle(true);
                                    builder.setStartAnimations(shopFragment.requireActivity(), R.anim.slide_in_right_long, R.anim.slide_out_left_long);
                                    builder.setExitAnimations(shopFragment.requireActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                                    // customizeTabs runs after the defaults above, so anything it
                                    // sets on the builder can override them.
                                    shopFragment.customizeTabs(builder);

                                    // The name is saved before the intent is built and launched,
                                    // so it is stored even if a later step throws.
                                    shopFragment.prefs.edit().putString("shop_Name", shop_name).apply();

                                    // close button icon
                                    builder.setCloseButtonIcon(BitmapFactory.decodeResource(shopFragment.getResources(), 2131230925));
                                    CustomTabsIntent customTabsIntent = builder.build();

                                    // prepareIntent runs on the built intent before launchUrl, so
                                    // whatever it sets is part of this launch.
                                    CustomTabsHelper.prepareIntent(shopFragment.requireActivity(), customTabsIntent.intent);
                                    // Any exception from parsing or launching is caught below and
                                    // shown as the short toast.
                                    customTabsIntent.launchUrl(shopFragment.requireActivity(), Uri.parse(passUrl));

                                } else {
                                    shopFragment.openSite(shopFragment.shopName, passUrl, website, shopFragment.siteName);
                                }
                            } else {
                                shopFragment.openSite(shopFragment.shopName, passUrl, website, shopFragment.siteName);
                            }
                        } catch (Exception e) {
                            Toast.makeText(shopFragment.requireActivity(), "Unable to open this link", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        shopFragment.openSite(shopFragment.shopName, passUrl, website, shopFragment.siteName);
                    }
                } else {
                    // This branch checks with the fragment's context field, whereas the site
                    // branch uses requireActivity.
                    boolean telegramPresent = app.dialogs.AppUtils.isPackageInstalled(shopFragment.context, "org.telegram.messenger");
                    // check for telegram present or not
                    if (telegramPresent) {
                        final String appPackageName = "org.telegram.messenger";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The address is fixed, so every matched item opens the same channel
                        // whatever its own URL.
                        i.setData(Uri.parse("https://telegram.me/ExampleChannel"));
                        i.setPackage(appPackageName);
                        shopFragment.startActivity(i);
                    } else {
                        final String appPackageName = "org.telegram.messenger";
                        // Without the app, its store listing is opened with an unrestricted view
                        // intent, so any installed handler may take it.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        shopFragment.startActivity(goToMarket);
                    }
                }
            }


        } else {
            // Offline, the tapped item is not used; after the toast the fragment's pendingUrl goes
            // to openPage.
            ToastUtils.showToastResource(shopFragment.context, R.string.no_internet_connection);
            shopFragment.openPage(shopFragment.pendingUrl);
        }
    }

}
