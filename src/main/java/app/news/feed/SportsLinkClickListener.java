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

import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.app.BundleCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import app.dialogs.AppUtils;
import app.observer.CustomTabsHelper;

public final class SportsLinkClickListener implements View.OnClickListener {

    public final SportsFragment.SportsListener owner;

    public SportsLinkClickListener(final SportsFragment.SportsListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {

        // With no network nothing opens; the else branch shows the short no_internet_connection
        // toast.
        if (AppUtils.isNetworkConnected(this.owner.fragment.requireActivity())) {

            // position counts from one: position 1 selects links.get(0). This read is outside the
            // try below, so a failure here does not fall back to openUrl.
            final String url = this.owner.fragment.links.get(this.owner.fragment.position - 1);
            // Links with this prefix skip the Chrome checks, and the system chooses the handler
            // for the view intent.
            if (url.startsWith("https://play.go")) {

                final Uri webpage = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                this.owner.fragment.startActivity(intent);
            }
            else {

                if (AppUtils.isPackageInstalled(this.owner.fragment.requireActivity(), "com.android.chrome")) {
                    // Any exception below falls back to openUrl. This includes the
                    // one getApplicationInfo throws when the package is missing.
                    try {

                        // A Chrome that is installed but disabled also falls back to openUrl.
                        if (this.owner.fragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled) {
                            if (this.owner.fragment.useCustomTabs) {

                                final CustomTabsSession session = this.owner.fragment.customTabsSession();
                                final Intent intent = new Intent(Intent.ACTION_VIEW);
                                // With no session the intent has no package and no copied extras;
                                // the SESSION check below then puts in a null binder.
                                if (session != null) {
                                    // The built intent serves only to supply the package and
                                    // extras copied onto the intent assembled here.
                                    Intent sessionIntent = new CustomTabsIntent.Builder(session).build().intent;
                                    intent.setPackage(sessionIntent.getPackage());
                                    intent.putExtras(sessionIntent);
                                }

                                // parseColor gives 0xFFFFFFFF (opaque white), and OR-ing it with
                                // 0xFF000000 (255 << 24) leaves it unchanged, -1 as an int. As a
                                // boxed value assigned here, it is never null at the check below.
                                final Integer toolbarColor = Color.parseColor("#FFFFFF") | 255 << 24;
                                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                // The first bundle, with the app's long slide animations, becomes
                                // the launch options for startActivity. The second, with the
                                // platform slide animations, is stored as the exit animation for
                                // when the tab closes.
                                final Bundle startAnimationBundle = ActivityOptionsCompat.makeCustomAnimation(this.owner.fragment.requireActivity(), R.anim.slide_in_right_long, R.anim.slide_out_left_long).toBundle();final Bundle animateBundle = ActivityOptionsCompat.makeCustomAnimation(this.owner.fragment.requireActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle();
                                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", animateBundle);
                                intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(this.owner.fragment.getResources(), R.drawable.arrow_left));
                                // Custom Tabs browsers treat an intent as a tab intent when the
                                // SESSION key is present, so a null binder is added when no
                                // session supplied that key.
                                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                    final Bundle extras = new Bundle();
                                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", (IBinder) null);
                                    intent.putExtras(extras);
                                }

                                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                final Bundle bundle2 = new Bundle();
                                if (toolbarColor != null) {
                                    bundle2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", (int) toolbarColor);
                                }
                                intent.putExtras(bundle2);
                                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                                // prepareIntent receives the intent with every extra already set
                                // but before the URL is attached.
                                CustomTabsHelper.prepareIntent(this.owner.fragment.getActivity(), intent);

                                final FragmentActivity activity = this.owner.fragment.requireActivity();
                                intent.setData(Uri.parse(url));
                                // launch the prepared custom tab with the entry animation
                                ContextCompat.startActivity(activity, intent, startAnimationBundle);
                            }
                            else
                                this.owner.fragment.openUrl(url);
                        } else
                            this.owner.fragment.openUrl(url);
                    } catch (Exception ignored) {
                        this.owner.fragment.openUrl(url);
                    }
                } else
                    this.owner.fragment.openUrl(url);
            }
        }
        else
            Toast.makeText(this.owner.fragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
