package app.news.feed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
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

public final class CustomTabClickListener implements View.OnClickListener
{
    public final HomeNewsFragment.HomeLinkClickHandler holder;
    public CustomTabClickListener(HomeNewsFragment.HomeLinkClickHandler holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        HomeNewsFragment.HomeLinkClickHandler holder = this.holder;
        if (AppUtils.isNetworkConnected(holder.fragment.requireActivity())) {
            HomeNewsFragment fragment = holder.fragment;
            // adPosition counts from one: adPosition 3 reads adsLinks index 2. The list is the one
            // AdsDataCallback fills.
            String page = fragment.adsLinks.get(fragment.adPosition -1);

            if(page.startsWith("https://play.go")){
                Uri webpage = Uri.parse(page);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                holder.fragment.startActivity(intent);
            }

            else if (AppUtils.isPackageInstalled(holder.fragment.requireActivity(), "com.android.chrome")) {
                // Any exception from here on falls back to openLink, including
                // getApplicationInfo failing because the package is gone.
                try {
                    ApplicationInfo ai =
                            holder.fragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0);

                    // An installed but disabled package cannot be launched, so this case falls
                    // back to openLink, as the unbound case does.
                    if (ai.enabled) {
                        if (holder.fragment.customTabsBound) {
                            CustomTabsSession customTabsSession = holder.fragment.getCustomTabsSession();
                            final Intent customTabsIntent = new Intent("android.intent.action.VIEW");

                            // A live session lends the intent its target package and session
                            // extras. Without a session, no package is set on the intent here.
                            if (customTabsSession != null) {
                                Intent sessionIntent = new CustomTabsIntent.Builder(customTabsSession).build().intent;
                                customTabsIntent.setPackage(sessionIntent.getPackage());
                                customTabsIntent.putExtras(sessionIntent);
                            }

                            // OR-ing 0xFF000000 forces full alpha onto the parsed colour:
                            // 0xFFFFFFFF | 0xFF000000 stays 0xFFFFFFFF, opaque white (-1 as an
                            // int).
                            Integer toolbarColor = Color.parseColor("#FFFFFF") |
                                    0xFF000000;
                            customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            // Despite its name, this bundle holds the slide-in start animation. It
                            // is passed as the options argument when the tab is started. The exit
                            // animation travels separately, as an intent extra.
                            Bundle toolbarColorBundle = ActivityOptionsCompat.makeCustomAnimation(holder.fragment.requireActivity(), R.anim.slide_in_right_long,
                                    R.anim.slide_out_left_long).toBundle();
                            customTabsIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptionsCompat.makeCustomAnimation(holder.fragment.requireActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                            Bitmap closeIcon = BitmapFactory.decodeResource(holder.fragment.getResources(), R.drawable.ic_arrow_back);
                            customTabsIntent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);

                            // A Custom Tab is recognised by the presence of the session key. When
                            // no session supplied it, a null binder is stored under that key only
                            // to mark the intent.
                            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {

                                Bundle emptySessionBundle = new Bundle();
                                IBinder binder = null;
                                BundleCompat.putBinder(emptySessionBundle, "android.support.customtabs.extra.SESSION", binder);
                                customTabsIntent.putExtras(emptySessionBundle);
                            }

                            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            final Bundle colorBundle = new Bundle();

                            if (toolbarColor != null) {
                                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                            }
                            customTabsIntent.putExtras(colorBundle);
                            customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // prepareIntent receives the intent after every extra is set but
                            // before the URL is attached with setData.
                            CustomTabsHelper.prepareIntent(holder.fragment.getActivity(), customTabsIntent);
                            FragmentActivity activity = holder.fragment.requireActivity();
                            customTabsIntent.setData(Uri.parse(page));
                            // Starting through ContextCompat with the options bundle applies the
                            // custom enter animation as the tab opens.
                            ContextCompat.startActivity(activity, customTabsIntent, toolbarColorBundle);

                        } else {

                            holder.fragment.openLink(page);
                        }
                    } else {

                        holder.fragment.openLink(page);
                    }
                } catch (Exception ignored) {
                    holder.fragment.openLink(page);
                }

            } else {

                holder.fragment.openLink(page);
            }
        } else {
            Toast.makeText(holder.fragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
