package app.news.player.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

/**
 * Hides the image and shows the activity's videoLoaderView. An AdCountDownTimer then reverses that
 * swap.
 */
public final class ShowVideoClickListener implements View.OnClickListener {
    public final PlayNewsActivity activity;
    public final ImageView imageView;

    public ShowVideoClickListener(PlayNewsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        PlayNewsActivity activity = this.activity;
        ImageView imageView = this.imageView;
        // Each click starts a new timer and cancels the previous one, so only the latest fires its
        // restore. The activity cancels it when destroyed.
        imageView.setVisibility(View.GONE);
        activity.videoLoaderView.setVisibility(View.VISIBLE);
        // Swap the views back after ten seconds
        if (activity.adTimer != null) {
            activity.adTimer.cancel();
        }
        activity.adTimer = new AdCountDownTimer(activity, 10000L, 1000L, imageView);
        activity.adTimer.start();
    }
}
