/*
 * Shares a referral message to WhatsApp, trying the standard app first, then WhatsApp Business. If
 * neither is installed, it shows a toast and opens a store page for the standard app. The text
 * joins a fixed promo line, the activity's linkUrl and a store link ending in the activity's
 * packageName. The two share branches differ only in the target package and in an extra download
 * line for the business app.
 */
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
 * Handles click on the WhatsApp share button in {@link ReferralNewsActivity}.
 *
 * <p>Checks for both standard WhatsApp and WhatsApp Business, opens the
 * share intent pre-loaded with the referral link text. If neither is
 * installed, shows a toast and opens the Play Store install page.</p>
 */
public final class ReferralNewsWhatsAppClickListener implements View.OnClickListener {

    public final ReferralNewsActivity activity;

    public ReferralNewsWhatsAppClickListener(ReferralNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReferralNewsActivity act = activity;

        // Checked first, so when both apps are installed the share goes to standard WhatsApp.
        if (AppUtils.isPackageInstalled(act.getApplicationContext(), "com.whatsapp")) {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // Example: with linkUrl L and packageName P, the text ends with L, a newline, then
            // "Via - " and the store URL ending in id=P.
            waIntent.putExtra(Intent.EXTRA_TEXT,
                    new StringBuilder()
                            .append("Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\n")
                            .append(act.linkUrl)
                            .append("\nVia - https://play.google.com/store/apps/details?id=")
                            .append(act.packageName)
                            .toString());
            // setPackage aims the intent at one app, so no chooser is shown and only that package
            // receives the text.
            waIntent.setPackage("com.whatsapp");
            act.startActivity(waIntent);
        } else if (AppUtils.isPackageInstalled(act.getApplicationContext(), "com.whatsapp.w4b")) {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            waIntent.putExtra(Intent.EXTRA_TEXT,
                    new StringBuilder()
                            .append("Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\nDownload from below link. \n")
                            .append(act.linkUrl)
                            .append("\nVia - https://play.google.com/store/apps/details?id=")
                            .append(act.packageName)
                            .toString());
            waIntent.setPackage("com.whatsapp.w4b");
            act.startActivity(waIntent);
        } else {
            // The toast comes before any store launch, so it is shown even when neither store
            // intent can start.
            ToastUtils.showToastResource(act.getApplicationContext(), R.string.install_whatsapp);
            try {
                // The https store URL is tried first; the market scheme is the fallback when
                // nothing handles it, and if that also fails, the click ends there.
                act.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
            } catch (ActivityNotFoundException ex) {
                try {
                    act.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.whatsapp")));
                } catch (ActivityNotFoundException ignored) {
                    // Nothing can open the store page; the toast above has already been shown.
                }
            }
        }
    }
}
