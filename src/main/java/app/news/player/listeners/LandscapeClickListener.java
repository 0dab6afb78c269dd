/*
 * Click listener that hides one ImageView, shows the other and then fixes the activity in
 * landscape. Both views are supplied at construction and are switched in the same order on every
 * click.
 */
package app.news.player.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

/**
 * Concrete implementation of a {@link android.view.View.OnClickListener} which is
 * responsible for swapping the screen orientation into a fixed landscape screen.
 */
public final class LandscapeClickListener implements View.OnClickListener {
    public final PlayNewsActivity activity;
    public final ImageView hiddenView;
    public final ImageView shownView;

    public LandscapeClickListener(PlayNewsActivity activity, ImageView hiddenView, ImageView shownView) {
        this.activity = activity;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public final void onClick(View v) {
        this.hiddenView.setVisibility(View.GONE);
        this.shownView.setVisibility(View.VISIBLE);
        // Requesting a fixed orientation can restart the activity through a configuration change,
        // unless the activity handles orientation changes itself.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
