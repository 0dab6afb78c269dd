/*
 * Handles a tap on one installed social-app entry, choosing the action by the entry's name and
 * package. The Telegram entry opens a fixed channel in the Telegram app for the first few taps,
 * counted in shared preferences, and afterwards just launches the app. The two WhatsApp packages
 * get a share message with the store link built from the host's own package name. Any other
 * package is simply launched.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

public final class ShareAppClickListener implements View.OnClickListener {

    public final String appName;
    public final String packageName;
    public final InstalledSocialAdapter host;

    public ShareAppClickListener(InstalledSocialAdapter host, String appName, String packageName) {
        this.host = host;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View v) {
        // A stored count of 0 is assumed when the key is missing.
        int check_count = host.preferences.getInt("CHECK_COUNT", 0);
        if (appName.equals("Telegram")) {
            if (check_count < 3) {
                // The stored value comes from host.selectedIndex, not from check_count + 1, so the
                // two only agree if selectedIndex starts at the stored count. Example: if
                // selectedIndex is 0 and the stored count is 2, the tap saves 1.
                host.selectedIndex++;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://telegram.me/example_deals_channel"));
                // Pinning the Telegram package makes startActivity throw if that app is absent,
                // since no other handler is allowed.
                intent.setPackage("org.telegram.messenger");
                host.context.startActivity(intent);
                host.preferences.edit().putInt("CHECK_COUNT", host.selectedIndex).apply();
            } else {
                Intent launchIntent = host.context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    host.context.startActivity(launchIntent);//null pointer check in case package name was not found
                } else {
                    Toast.makeText(host.context, packageName + " Error, Please Try Again.", Toast.LENGTH_LONG).show();
                }
            }
        } else if (packageName.equals("com.whatsapp")) {
            Intent intent = AppUtils.newIntent("android.intent.action.SEND", "text/plain");
            String sAux = "Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\n";
            sAux = sAux + "Download from below link. \n";
            // The store link names host.packageName, the app's own package, not the tapped app's
            // packageName.
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + host.packageName;
            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            // Both WhatsApp branches build the same message and differ only in the target package.
            intent.setPackage("com.whatsapp");
            host.context.startActivity(intent);
        } else if (packageName.equals("com.whatsapp.w4b")) {
            Intent intent = AppUtils.newIntent("android.intent.action.SEND", "text/plain");
            String sAux = "Download all in one Shopping App. Its save your 1.2 Gb Data and phone space. Its has more than 200+ apps. Shopping apps, News updates, Cabs, Coupon and Deals update and many more.\n";
            sAux = sAux + "Download from below link. \n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + host.packageName;
            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            intent.setPackage("com.whatsapp.w4b");
            host.context.startActivity(intent);
        } else {
            Intent launchIntent = host.context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                host.context.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                Toast.makeText(host.context, packageName + " Error, Please Try Again.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
