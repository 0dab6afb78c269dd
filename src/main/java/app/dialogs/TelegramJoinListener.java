/*
 * Handles the Telegram dialog's OK button. It dismisses the dialog, stores "TELEGRAM_ASK" as true
 * in AppUtils.telegramPrefs, then opens a fixed telegram.me link with a VIEW intent.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class TelegramJoinListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        dialog.dismiss();
        AppUtils.telegramPrefs.edit().putBoolean("TELEGRAM_ASK", true).apply();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://telegram.me/ExampleChannel"));
        // With the package set, only that app can receive the intent; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        i.setPackage("org.telegram.messenger");
        activity.startActivity(i);
    }

    public TelegramJoinListener(Activity activity) {
        this.activity = activity;
    }
}
