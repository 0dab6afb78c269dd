package app.shop.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.ReferralActivity;

import app.dialogs.AppUtils;
import app.toast.ToastUtils;

/**
 * Handles click on the WhatsApp share button in {@link ReferralActivity}.
 *
 * <p>Checks for both standard WhatsApp and WhatsApp Business, opens the
 * share intent pre-loaded with a promotional message ending in a Play Store
 * link built from the activity's package name. If neither is installed,
 * shows a toast and opens the Play Store install page.</p>
 */
public final class ReferralWhatsAppClickListener implements View.OnClickListener {

    public final ReferralActivity activity;

    public ReferralWhatsAppClickListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReferralActivity act = activity;
        Intent whatsappIntent;

        // Standard WhatsApp is checked first, so when both apps are installed the share always
        // goes to it and WhatsApp Business is not used.
        if (AppUtils.isPackageInstalled(act.getApplicationContext(), "com.whatsapp")) {
            whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                    new StringBuilder().append("Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\nDownload from below link. \nhttps://play.google.com/store/apps/details?id=")
                            .append(act.packageName).toString());
            // setPackage pins the ACTION_SEND intent to this app, so no chooser appears. The
            // message ends with the Play Store URL followed by act.packageName.
            whatsappIntent.setPackage("com.whatsapp");
            act.startActivity(whatsappIntent);
        } else if (AppUtils.isPackageInstalled(act.getApplicationContext(), "com.whatsapp.w4b")) {
            whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                    new StringBuilder().append("Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\nDownload from below link. \nhttps://play.google.com/store/apps/details?id=")
                            .append(act.packageName).toString());
            whatsappIntent.setPackage("com.whatsapp.w4b");
            act.startActivity(whatsappIntent);
        } else {
            // With neither app installed, the toast is shown first and then the Play Store page
            // for com.whatsapp is opened.
            ToastUtils.showToast(act.getApplicationContext(), act.getString(R.string.install_whatsapp));
            try {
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
