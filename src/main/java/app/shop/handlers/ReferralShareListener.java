/*
 * Click handler on the referral screen that shares a download message through one specific social
 * app when its package is installed. Otherwise it tells the user to install that app and tries to
 * open its store page.
 */
package app.shop.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialogs.AppUtils;
import app.toast.ToastUtils;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.ReferralActivity;

public final class ReferralShareListener implements View.OnClickListener {
    public final ReferralActivity activity;

    public ReferralShareListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ReferralActivity localActivity = activity;
        String facebookPackage = "com.facebook.katana";
        // The check goes by the package name in facebookPackage, so only that exact package
        // counts.
        if (AppUtils.isPackageInstalled(localActivity.getApplicationContext(), facebookPackage)) {
            Intent share = app.util.AppUtils.newIntent("android.intent.action.SEND", "text/plain");
            // The message ends with a store URL prefix, and the activity's packageName is appended
            // to complete the link to this app.
            String shareText = app.util.AppUtils.newBuilder("Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Live tv, Coupon and Deals update and many more.\nDownload from below link. \nhttps://play.google.com/store/apps/details?id=")
                    .append(localActivity.packageName).toString();
            share.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            // setPackage sends the intent straight to that app, with no chooser shown.
            share.setPackage(facebookPackage);
            localActivity.startActivity(share);
        } else {
            // The toast shows before any store attempt, so the user sees it even when no store
            // page can be opened.
            ToastUtils.showToast(localActivity.getApplicationContext(), localActivity.getString(R.string.install_facebook));
            try {
                // First try an https store page in whatever app handles web links; if nothing
                // handles it, ActivityNotFoundException moves on to the market: link below.
                Intent marketIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + facebookPackage)
                );
                localActivity.startActivity(marketIntent);
            } catch (ActivityNotFoundException notFound) {
                try {
                    Intent playIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + facebookPackage)
                    );
                    localActivity.startActivity(playIntent);
                } catch (ActivityNotFoundException ignored) {
                    // Nothing can open the store page; the toast above has already been shown.
                }
            }
        }
    }
}
