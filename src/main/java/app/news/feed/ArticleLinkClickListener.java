package app.news.feed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import app.dialogs.AppUtils;
import app.observer.CustomTabsHelper;

public final class ArticleLinkClickListener implements View.OnClickListener {
    /**
     * Holder whose fragment supplies the links list, the current position, the session, the
     * useCustomTabs flag and the openLink fallback.
     */
    public final WorldNewsFragment.ClickHost host;

    @Override
    public final void onClick(final View view) {
        WorldNewsFragment.ClickHost host = this.host;
        // The connectivity check comes first, so nothing is opened while offline.
        if (AppUtils.isNetworkConnected(host.fragment.requireActivity())) {
            // position is read as one-based here: position 3 reads links.get(2).
            String dataLink = host.fragment.links.get(host.fragment.position - 1);
            // This is a plain prefix match on the raw string, so such links skip every browser
            // check below and go to whichever app handles ACTION_VIEW for them.
            if (dataLink.startsWith("https://play.go")) {
                Uri link = Uri.parse(dataLink);
                Intent appStore = new Intent(Intent.ACTION_VIEW, link);

                host.fragment.startActivity(appStore);
            } else if (AppUtils.isPackageInstalled(host.fragment.requireActivity(), "com.android.chrome")) {
                try {
                    // getApplicationInfo throws when the package is absent. That, like any other
                    // exception below, falls back to openLink.
                    ApplicationInfo applicationInfo = host.fragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0);
                    if (applicationInfo.enabled) {
                        // When custom tabs are turned off, the link goes to openLink even though
                        // the package is present and enabled.
                        if (host.fragment.useCustomTabs) {
                            CustomTabsSession mCustomTabsSessions = host.fragment.getSession();
                            final Intent intent = new Intent(Intent.ACTION_VIEW);

                            // Without a session, no package is set and no session extras are
                            // copied, so the system resolves the intent normally. The SESSION
                            // extra is then added further down.
                            if (mCustomTabsSessions != null) {
                                Intent sessionIntent = new CustomTabsIntent.Builder(mCustomTabsSessions).build().intent;
                                intent.setPackage(sessionIntent.getPackage());
                                intent.putExtras(sessionIntent);
                            }

                            String title = "#FFFFFF";

                            // Parsing "#FFFFFF" and forcing the alpha byte gives 0xFFFFFFFF. The
                            // value is boxed, so the null check before TOOLBAR_COLOR passes and a
                            // white toolbar is requested.
                            Integer color = Color.parseColor(title) | 0xff000000;


                            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

                            // This enter animation is passed as launch options when the activity
                            // starts. The exit animation travels separately as an intent extra on
                            // the next line.
                            Bundle animBundle = ActivityOptionsCompat
                                    .makeCustomAnimation(host.fragment.requireActivity(), R.anim.slide_in_right_long, R.anim.slide_out_left_long)
                                    .toBundle();
                            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptionsCompat
                                    .makeCustomAnimation(host.fragment.requireActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                                    .toBundle());
                            intent.putExtra(
                                    "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                                    BitmapFactory.decodeResource(host.fragment.getResources(), R.drawable.baseline_arrow_back_24)
                            );

                            // A SESSION key, even one holding a null binder, is what marks the
                            // intent as a Custom Tabs request. Session extras copied from the
                            // builder already contain this key, so it is only added when there is
                            // no session.
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle extras = new Bundle();
                                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(extras);
                            }


                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


                            Bundle extraBundle = new Bundle();
                            if (color != null) {
                                extraBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                            }


                            intent.putExtras(extraBundle);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsHelper.prepareIntent(host.fragment.getActivity(), intent);

                            FragmentActivity activity = host.fragment.requireActivity();

                            // The data URI is set last, after all extras and the prepareIntent
                            // call, and just before the launch.
                            intent.setData(Uri.parse(dataLink));

                            // Starting through ContextCompat with animBundle applies the slide-in
                            // enter animation to the launch.
                            ContextCompat.startActivity(activity, intent, animBundle);
                        } else host.fragment.openLink(dataLink);
                    } else host.fragment.openLink(dataLink);
                } catch (Exception ignored) {
                    host.fragment.openLink(dataLink);
                }
            } else host.fragment.openLink(dataLink);
        } else
            Toast.makeText(host.fragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    public ArticleLinkClickListener(WorldNewsFragment.ClickHost clickHost) {
        this.host = clickHost;
    }
}
