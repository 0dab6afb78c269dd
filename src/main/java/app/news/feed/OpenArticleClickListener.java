/*
 * Click handler that opens the current article link from WebNewsFragment. With no network it only
 * shows a toast, and Play Store links go to a plain VIEW intent. Other links open in a Chrome
 * custom tab built here by hand when Chrome is installed and enabled and customTabsReady is set.
 * Any other outcome, including an exception on that path, uses the fragment's openLink.
 */
package app.news.feed;

import android.app.PendingIntent;
import android.content.Intent;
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

import app.dialogs.AppUtils;
import app.observer.CustomTabsHelper;

import com.bravalia.allinone.onlineshopping.R;

public final class OpenArticleClickListener implements View.OnClickListener {
    public final WebNewsFragment.ArticleOpener opener;

    public OpenArticleClickListener(WebNewsFragment.ArticleOpener opener) {
        this.opener = opener;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkConnected(this.opener.fragment.requireActivity())) {
            WebNewsFragment webNewsFragment = this.opener.fragment;
            // currentPosition is one-based, so a value of 3 reads links.get(2). This lookup is
            // outside the try, so a position of 0 or one past the end throws from onClick.
            String str = webNewsFragment.links.get(webNewsFragment.currentPosition - 1);
            // Play Store links open directly; others use a Chrome custom tab when possible
            if (!str.startsWith("https://play.go")) {
                if (AppUtils.isPackageInstalled(this.opener.fragment.requireActivity(), "com.android.chrome")) {
                    try {
                        // Chrome installed but disabled falls through to openLink. Any exception
                        // in this block also falls back to openLink.
                        if (this.opener.fragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled) {
                            WebNewsFragment webNewsFragment2 = this.opener.fragment;
                            if (!webNewsFragment2.customTabsReady) {
                                webNewsFragment2.openLink(str);
                            } else {
                                CustomTabsSession customTabsSession = webNewsFragment2.getCustomTabsSession();
                                Intent intent = new Intent("android.intent.action.VIEW");
                                // With no session, the intent gets no package or session extras
                                // here, and the SESSION check below adds a null binder instead.
                                if (customTabsSession != null) {
                                    // A CustomTabsIntent built on the session carries its package
                                    // and session binder extras, which are copied onto this
                                    // intent.
                                    Intent sessionIntent = new CustomTabsIntent.Builder(customTabsSession).build().intent;
                                    intent.setPackage(sessionIntent.getPackage());
                                    intent.putExtras(sessionIntent);
                                }
                                // parseColor already returns opaque white, 0xFFFFFFFF (-1), so
                                // ORing with 0xFF000000 leaves it unchanged; the OR only forces
                                // full alpha on translucent colours.
                                Integer color = Color.parseColor("#FFFFFF") | -16777216;
                                // Value 1 asks the browser to show the page title in the toolbar.
                                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                // bundleB holds the enter animation and is passed as start options
                                // at the end; the exit bundle below plays when the tab closes.
                                Bundle bundleB = ActivityOptionsCompat.makeCustomAnimation(webNewsFragment2.requireActivity(), R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();
                                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                                        ActivityOptionsCompat.makeCustomAnimation(webNewsFragment2.requireActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                                        BitmapFactory.decodeResource(webNewsFragment2.getResources(), R.drawable.ic_action_arrow_left_white));
                                // Browsers treat a VIEW intent as a custom tab only when the
                                // SESSION extra is present, so a null binder is added if none was
                                // copied.
                                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    Bundle bundle7 = new Bundle();
                                    BundleCompat.putBinder(bundle7, "android.support.customtabs.extra.SESSION", null);
                                    intent.putExtras(bundle7);
                                }
                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                Bundle bundle8 = new Bundle();
                                // color is boxed from an int, so this check always passes.
                                if (color != null) {
                                    bundle8.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
                                }
                                intent.putExtras(bundle8);
                                // Share state 0 leaves sharing at the browser's default.
                                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                CustomTabsHelper.prepareIntent(webNewsFragment2.getActivity(), intent);
                                FragmentActivity fragmentActivityRequireActivity = webNewsFragment2.requireActivity();
                                Uri uriParse = Uri.parse(str);
                                intent.setData(uriParse);
                                ContextCompat.startActivity(fragmentActivityRequireActivity, intent, bundleB);
                                return;
                            }
                            return;
                        }
                        this.opener.fragment.openLink(str);
                        return;
                    } catch (Exception e3) {
                        this.opener.fragment.openLink(str);
                        return;
                    }
                }
                this.opener.fragment.openLink(str);
                return;
            }
            // Play Store links skip all Chrome checks, and this startActivity is not inside any
            // try.
            Uri uriParse2 = Uri.parse(str);
            Intent intent6 = new Intent("android.intent.action.VIEW", uriParse2);
            this.opener.fragment.startActivity(intent6);
            return;
        }
        Toast.makeText(this.opener.fragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
