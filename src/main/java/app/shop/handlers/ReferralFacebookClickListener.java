package app.shop.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.ReferralNewsActivity;

import app.dialogs.AppUtils;
import app.toast.ToastUtils;

/**
 * Handles click on the Facebook share button in {@link ReferralNewsActivity}.
 *
 * <p>If the Facebook app is installed, opens a share intent pre-loaded
 * with the referral link text. If not installed, shows a toast and
 * opens the Play Store install page.</p>
 */
public final class ReferralFacebookClickListener implements View.OnClickListener {

    public final ReferralNewsActivity activity;

    public ReferralFacebookClickListener(ReferralNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReferralNewsActivity act = activity;

        // Only the main Facebook app is checked. setPackage sends the text straight to it without
        // a chooser.
        if (AppUtils.isPackageInstalled(act.getApplicationContext(), "com.facebook.katana")) {
            Intent fbIntent = new Intent(Intent.ACTION_SEND);
            fbIntent.setType("text/plain");
            // The text is the fixed first line, then act.linkUrl, then "Via - " and the Play Store
            // URL ending in act.packageName.
            fbIntent.putExtra(Intent.EXTRA_TEXT,
                    new StringBuilder("Download this application for Shopping & News.\n")
                            .append(act.linkUrl)
                            .append("\nVia - https://play.google.com/store/apps/details?id=")
                            .append(act.packageName)
                            .toString());
            fbIntent.setPackage("com.facebook.katana");
            act.startActivity(fbIntent);
        } else {
            // When Facebook is absent, the toast is shown first and then the Play Store page for
            // com.facebook.katana is opened.
            ToastUtils.showToastResource(act.getApplicationContext(), R.string.install_facebook);
            try {
                act.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
            } catch (ActivityNotFoundException ex) {
                try {
                    act.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.facebook.katana")));
                } catch (ActivityNotFoundException ignored) {
                    // Nothing can open the store page; the toast above has already been shown.
                }
            }
        }
    }
}
