/*
 * Handles the language dialog's OK button. While "CALL_CHECK" in AppUtils.appPrefs is false or
 * absent, a press sets the flag and opens NewsActivity with a slide transition. Once the flag is
 * true, a press only shows a toast.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

public final class NewsLaunchListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        // The flag is written before NewsActivity starts, so this path opens it only while the
        // stored flag is still unset.
        if (!AppUtils.appPrefs.getBoolean("CALL_CHECK", false)) {
            AppUtils.appPrefs.edit().putBoolean("CALL_CHECK", true).apply();
            activity.startActivity(new Intent(activity, NewsActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            Toast.makeText(activity, "Swap Tabs for reflect News Language change.", Toast.LENGTH_SHORT).show();
        }
    }

    public NewsLaunchListener(Activity activity) {
        this.activity = activity;
    }
}
