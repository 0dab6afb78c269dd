package app.listener;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.videos.activity.VideosActivity;

public final class VideosBackListener implements View.OnClickListener {
    public final VideosActivity activity;

    public VideosBackListener(VideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VideosActivity activity = this.activity;
        activity.finish();
        // Called right after finish so this exit slides out to the right.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
