package app.news.player.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

/**
 * Concrete implementation of a {@link android.view.View.OnClickListener} which is
 * responsible for closing the {@link PlayNewsActivity} screen.
 */
public final class CloseActivityListener implements View.OnClickListener {
    public final PlayNewsActivity activity;

    public CloseActivityListener(PlayNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Ends the held PlayNewsActivity on any click. The clicked view itself is never read.
        this.activity.finish();
    }
}
