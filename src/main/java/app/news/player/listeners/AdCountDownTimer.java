/*
 * CountDownTimer whose only effect comes at the end: onFinish hides the activity's videoLoaderView
 * and shows the given ImageView. onTick is empty, so the tick interval has no visible effect.
 */
package app.news.player.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

public class AdCountDownTimer extends CountDownTimer {
    public final PlayNewsActivity activity;
    public final ImageView view;

    public AdCountDownTimer(PlayNewsActivity activity, long millisInFuture, long countDownInterval, ImageView view) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFinish() {
        this.activity.videoLoaderView.setVisibility(View.GONE);
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
