/*
 * Opens the site behind a tapped game entry. The click position indexes the fragment's sites list,
 * and that entry's link, name and image are used. When Chrome is installed and enabled and the
 * fragment has custom tabs turned on, the link opens in a custom tab with its own toolbar,
 * animations and close icon. Otherwise the fragment's own openSite is used. With no network, only
 * a toast is shown.
 */
package e.f.a.a.home.handlers;

import android.app.PendingIntent;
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
import androidx.fragment.app.FragmentActivity;

import app.dialogs.AppUtils;
import app.news.model.SiteBrief;
import e.f.a.a.ui.ItemClickCallback;
import app.observer.CustomTabsHelper;

import com.bravalia.allinone.onlineshopping.R;

public final class GameItemClickListener implements ItemClickCallback {
    public final GameTabFragment fragment;

    public GameItemClickListener(GameTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int i) {
        GameTabFragment fragment = this.fragment;
        // The network check comes first, so the sites list is read only when the device is online.
        if (AppUtils.isNetworkConnected(fragment.requireActivity())) {
            SiteBrief siteBrief = fragment.sites.get(i);
            String str = siteBrief.link;
            String str2 = siteBrief.name;
            String str3 = siteBrief.image;
            // Without the Chrome package installed, the custom-tab path is skipped and the
            // fragment opens the site itself.
            if (AppUtils.isPackageInstalled(fragment.requireActivity(), "com.android.chrome")) {
                try {
                    // If Chrome is disabled or custom tabs are off, control falls through to
                    // openSite below.
                    if (fragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled && fragment.useCustomTabs) {
                        CustomTabsSession session = fragment.getSession();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // With a live session, the package and extras of a built CustomTabsIntent
                        // are copied in so the tab is tied to that session. Without one, the check
                        // further down still adds a session key.
                        if (session != null) {
                            Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(session).build().intent;
                            intent.setPackage(sessionIntent.getPackage());
                            intent.putExtras(sessionIntent);
                        }
                        // ORing with 0xFF000000 sets the alpha byte, so the toolbar color is fully
                        // opaque. Because valueOf is boxed from an int, it is never null.
                        Integer valueOf = Integer.valueOf(Color.parseColor("#FFFFFF") | -16777216);
                        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                        // This is the enter animation, passed to startActivity at the end. The
                        // exit animation goes into the intent as an extra.
                        Bundle bundle2 = ActivityOptionsCompat.makeCustomAnimation(fragment.requireActivity(), R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptionsCompat.makeCustomAnimation(fragment.requireActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                        intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(fragment.getResources(), R.drawable.back_arrow));
                        // The session key is added with a null binder when no session supplied it,
                        // which marks the intent as a custom-tab request.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle3 = new Bundle();
                            BundleCompat.putBinder(bundle3, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle3);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        Bundle bundle4 = new Bundle();
                        if (valueOf != null) {
                            bundle4.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", valueOf.intValue());
                        }
                        intent.putExtras(bundle4);
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        // The data URI is set after prepareIntent runs, just before the launch.
                        CustomTabsHelper.prepareIntent(fragment.getActivity(), intent);
                        FragmentActivity requireActivity = fragment.requireActivity();
                        intent.setData(Uri.parse(str));
                        ContextCompat.startActivity(requireActivity, intent, bundle2);
                        return;
                    }
                    fragment.openSite(str2, str, str3);
                } catch (Exception unused) {
                    return;
                }
            } else {
                fragment.openSite(str2, str, str3);
            }
        } else {
            // Offline taps only show the no-connection toast.
            Toast.makeText(fragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
