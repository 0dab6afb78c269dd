/*
 * Closes the given activity with the same slide-left-in, slide-right-out transition used by the
 * image viewer.
 */
package app.viewer.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.TelegramActivity;

public final class TelegramCloseListener implements View.OnClickListener {
    public final TelegramActivity activity;

    public TelegramCloseListener(TelegramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Applied right after finish so that it replaces the default exit animation.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
