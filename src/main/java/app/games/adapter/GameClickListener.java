/*
 * Handles a click on one game banner at a fixed position in GamesPagerAdapter. When offline it
 * only shows a toast. When online it takes the banner's link and image and opens the link in a
 * Chrome Custom Tab if Chrome is installed and enabled and the adapter's service bind succeeded.
 * Otherwise it falls back to the adapter's openPlayGame. It reads and lazily fills the adapter's
 * shared customTabsClient and customTabsSession fields, so one session is reused across all
 * banners.
 */
package app.games.adapter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import app.dialogs.AppUtils;
import app.games.model.BannerItem;
import app.observer.CustomTabsHelper;
import app.toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class GameClickListener implements View.OnClickListener {
    public final GamesPagerAdapter pager;
    /**
     * This is the index into pager.games captured when the page was created. It must still be
     * valid for that list when the click arrives.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        GamesPagerAdapter pager = this.pager;
        int position = this.position;
        if (AppUtils.isNetworkConnected(pager.activity)) {
            BannerItem game = pager.games.get(position);
            String gameLink = game.link;
            String gameImage = game.image;
            Context mContext = pager.activity;
            Objects.requireNonNull(mContext);
            PackageManager packageManager = mContext.getPackageManager();
            boolean isInstalled;
            try {
                // getPackageInfo throws NameNotFoundException when Chrome is absent, and that
                // serves as the install test.
                packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
            if (isInstalled) {
                // Any exception in this block is swallowed by the catch below, so a failure here
                // leaves the click with no visible effect.
                try {
                    ApplicationInfo ai = pager.activity.getPackageManager().getApplicationInfo("com.android.chrome", 0);
                    // customTabsBound comes from the adapter's bind attempt in instantiateItem. If
                    // Chrome is disabled or that bind failed, the game opens in the app's own
                    // screen instead.
                    if (!ai.enabled || !pager.customTabsBound) {
                        pager.openPlayGame("Games", gameLink, gameImage);
                    } else {
                        // The client is null before onServiceConnected runs or after a disconnect.
                        // The session is then cleared, so the intent below is built without one.
                        if (pager.customTabsClient == null) {
                            pager.customTabsSession = null;
                        } else if (pager.customTabsSession == null) {
                            // A session is created only once while a client exists, and later
                            // clicks reuse it.
                            pager.customTabsSession = pager.customTabsClient.newSession(new GamesPagerAdapter.CustomTabsConnection(null));
                            new WeakReference<>(pager.customTabsSession);
                        }
                        CustomTabsSession customTabsSession = pager.customTabsSession;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // With a session, the builder's intent supplies the target package and
                        // session extras. Without one, a plain VIEW intent with no package is
                        // used.
                        if (customTabsSession != null) {
                            Intent sessionIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder(customTabsSession).build().intent;
                            intent.setPackage(sessionIntent.getPackage());
                            intent.putExtras(sessionIntent);
                        }

                        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                        // The start animation is passed to startActivity below. The exit animation
                        // travels in an extra for the browser to play when the tab closes.
                        Bundle startAnimationBundle = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                        Bundle exitAnimationBundle = ActivityOptionsCompat.makeCustomAnimation(mContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle();
                        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimationBundle);
                        Bitmap closeButtonBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_action_name);
                        intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeButtonBitmap);

                        // Custom Tabs recognizes the intent by the presence of the SESSION key, so
                        // a null binder is added when no session supplied one.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        Bundle defaultColorBundle = new Bundle();
                        // parseColor("#FFFFFF") gives 0xFFFFFFFF. ORing with 0xFF000000 forces
                        // full opacity on any color, so the toolbar here is opaque white.
                        int toolbarColor = (Color.parseColor("#FFFFFF") | 0xFF000000);
                        defaultColorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                        intent.putExtras(defaultColorBundle);
                        // The value 0 is the library's default share state.
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                        // This runs on the fully built intent, before the link is set as its data.
                        CustomTabsHelper.prepareIntent(mContext, intent);
                        Activity context = pager.activity;
                        intent.setData(Uri.parse(gameLink));
                        // The start animation bundle applies the long slide to the launch of the
                        // tab.
                        ContextCompat.startActivity(context, intent, startAnimationBundle);
                    }
                } catch (Exception ignored) {
                }
            } else {
                pager.openPlayGame("Games", gameLink, gameImage);
            }
        } else {
            // With no connection, only a toast appears, and neither the tab nor the play screen
            // opens.
            ToastUtils.showToastResource(pager.activity, R.string.no_internet_connection);
        }
    }

    public GameClickListener(GamesPagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }
}
