/*
 * Closes ImageViewActivity with a slide-left-in, slide-right-out transition.
 */
package app.viewer.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

public final class ImageViewCloseListener implements View.OnClickListener {
    public final ImageViewActivity activity;

    public ImageViewCloseListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish so that the transition applies to this exit rather than to the
        // default animation.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
