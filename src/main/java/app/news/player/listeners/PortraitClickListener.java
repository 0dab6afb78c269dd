package app.news.player.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

/**
 * Concrete implementation of a {@link android.view.View.OnClickListener} which is
 * responsible for swapping the screen orientation into a fixed portrait screen.
 */
public final class PortraitClickListener implements View.OnClickListener {
    public final PlayNewsActivity activity;
    public final ImageView hiddenView;
    public final ImageView shownView;

    public PortraitClickListener(PlayNewsActivity activity, ImageView hiddenView, ImageView shownView) {
        this.activity = activity;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public final void onClick(View v) {
        // The icons swap before the orientation is locked. The requested orientation stays
        // portrait until another request changes it.
        this.hiddenView.setVisibility(View.GONE);
        this.shownView.setVisibility(View.VISIBLE);
        // Changing orientation is a configuration change, which can recreate the activity.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
