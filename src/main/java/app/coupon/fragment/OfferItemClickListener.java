/*
 * Handles a click on an offer in a dialog by choosing one of three actions from the offer title
 * and first URL, then cancelling the dialog. The title "Share & Win" opens a share chooser with
 * promotional text. A first URL containing the placeholder userid has it replaced by the user id
 * and is opened by a plain VIEW intent. Any other URL goes to a Custom Tab built here when the
 * browser package is installed and enabled and custom tabs are on, or else to
 * HomeFragment.openOfferLink.
 */
package app.coupon.fragment;

import android.app.AlertDialog;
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

import com.bravalia.allinone.onlineshopping.R;

import java.util.Objects;

public final class OfferItemClickListener implements View.OnClickListener {
    /**
     * Wrapper whose homeFragment field supplies the activity, context, resources and settings for
     * each branch.
     */
    public final HomeFragmentCallbacks host;
    public final AlertDialog dialog;
    public final String title;
    /**
     * Only element 0 is read; the userid branch overwrites it in place, so a later click on the
     * same listener no longer finds the placeholder.
     */
    public final String[] urls;
    /**
     * Needed only when the first URL holds the placeholder, where requireNonNull rejects null.
     */
    public final String userId;

    public OfferItemClickListener(HomeFragmentCallbacks homeFragmentCallbacks, String str, String[] strArr, String str2, AlertDialog alertDialog) {
        this.host = homeFragmentCallbacks;
        this.title = str;
        this.urls = strArr;
        this.userId = str2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        HomeFragmentCallbacks homeFragmentCallbacks = host;
        String str = title;
        String[] strArr = urls;
        String str2 = userId;
        AlertDialog alertDialog = dialog;
        Objects.requireNonNull(homeFragmentCallbacks);
        // The title match is exact and case-sensitive, and this branch ignores the URLs.
        if (str.equals("Share & Win")) {
            Intent intent = app.util.AppUtils.newIntent("android.intent.action.SEND", "text/plain");
            // The text is the fixed promotion message followed by this app's package name, which
            // completes the store URL at its end.
            intent.putExtra("android.intent.extra.TEXT", app.util.AppUtils.newBuilder("Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\nDownload from below link. \nhttps://play.google.com/store/apps/details?id=").append(homeFragmentCallbacks.homeFragment.requireActivity().getPackageName()).toString());
            homeFragmentCallbacks.homeFragment.startActivity(Intent.createChooser(intent, "Share via...!"));
        } else if (!strArr[0].contains("userid")) {
            String str3 = strArr[0];
            final HomeFragment homeFragment = homeFragmentCallbacks.homeFragment;
            // Without the browser package the link goes to openOfferLink; with it, the enabled
            // flag and useCustomTabs decide.
            if (AppUtils.isPackageInstalled(homeFragment.requireActivity(), "com.android.chrome")) {
                // Any exception here, including a missing package from getApplicationInfo, is
                // reported with a short message, and the dialog still gets cancelled.
                try {
                    if (homeFragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled) {
                        // When useCustomTabs is off, openOfferLink handles the link, as it does
                        // when the browser is disabled.
                        if (homeFragment.useCustomTabs) {
                            CustomTabsSession customTabsSession = homeFragment.getCustomTabsSession();
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            // With a live session, the session's package and extras, including its
                            // session binder, are copied so the tab attaches to that session;
                            // without one the intent has no package set.
                            if (customTabsSession != null) {
                                Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(customTabsSession).build().intent;
                                intent2.setPackage(sessionIntent.getPackage());
                                intent2.putExtras(sessionIntent);
                            }
                            // ORing with 0xFF000000 forces full opacity; white becomes 0xFFFFFFFF
                            // for the toolbar colour.
                            Integer num = Integer.valueOf(Color.parseColor("#FFFFFF") | -16777216);
                            intent2.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            // bundle2 holds the enter animation, passed as start options at
                            // launch; bundle3 is the exit animation the tab plays when it closes.
                            Bundle bundle2 = ActivityOptionsCompat.makeCustomAnimation(homeFragment.context, R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                            Bundle bundle3 = ActivityOptionsCompat.makeCustomAnimation(homeFragment.context, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle();
                            intent2.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", bundle3);
                            intent2.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(homeFragment.getResources(), R.drawable.ic_arrow_back));
                            // When no session extra was copied, a null binder is stored under the
                            // session key, because the Custom Tabs protocol needs that key present
                            // for the browser to treat the intent as a Custom Tab.
                            if (!intent2.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle bundle4 = new Bundle();
                                BundleCompat.putBinder(bundle4, "android.support.customtabs.extra.SESSION", null);
                                intent2.putExtras(bundle4);
                            }
                            intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            Bundle bundle5 = new Bundle();
                            if (num != null) {
                                bundle5.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
                            }
                            intent2.putExtras(bundle5);
                            // Share state 0 is the library's default sharing setting.
                            intent2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                            CustomTabsHelper.prepareIntent(homeFragment.context, intent2);
                            Context context = homeFragment.context;
                            // The URI is set last, just before ContextCompat.startActivity
                            // launches with the enter-animation options.
                            intent2.setData(Uri.parse(str3));
                            ContextCompat.startActivity(context, intent2, bundle2);
                        } else {
                            HomeFragment.openOfferLink(homeFragment, str, str3, str3, "offerImage");
                        }
                    } else {
                        HomeFragment.openOfferLink(homeFragment, str, str3, str3, "offerImage");
                    }
                } catch (Exception unused) {
                    Toast.makeText(homeFragment.requireActivity(), "Unable to open this offer link", Toast.LENGTH_SHORT).show();
                }
            } else {
                HomeFragment.openOfferLink(homeFragment, str, str3, str3, "offerImage");
            }
        } else {
            // String.replace changes every occurrence: with user id 42, each userid in the URL
            // becomes 42.
            String str5 = strArr[0];
            Objects.requireNonNull(str2);
            strArr[0] = str5.replace("userid", str2);
            // The parsed URI is kept on the fragment as pendingUri and then used for the VIEW
            // intent.
            homeFragmentCallbacks.homeFragment.pendingUri = Uri.parse(strArr[0]);
            homeFragmentCallbacks.homeFragment.startActivity(new Intent("android.intent.action.VIEW", homeFragmentCallbacks.homeFragment.pendingUri));
        }
        // Reached when any branch returns normally, including after the caught link-opening
        // failure.
        alertDialog.cancel();
    }
}
