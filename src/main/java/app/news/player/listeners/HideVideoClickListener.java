/*
 * Click listener that at once performs the swap AdCountDownTimer performs on finishing: it hides
 * the activity's videoLoaderView and shows the stored ImageView, without touching any running
 * timer.
 */
package app.news.player.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

public final class HideVideoClickListener implements View.OnClickListener {
    public final PlayNewsActivity activity;
    public final ImageView imageView;


    public HideVideoClickListener(PlayNewsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        this.activity.videoLoaderView.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
    }
}
