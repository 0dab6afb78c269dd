package app.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the videos screen (VideosActivity or AlbumVideoActivity), sliding out to the right.
 */
public final class VideosBackListener implements View.OnClickListener {
    public final Activity activity;

    public VideosBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
        // Called right after finish so this exit slides out to the right.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
