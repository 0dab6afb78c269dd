/*
 * Shows or hides the delete and share controls of ImageViewActivity, using the activity's
 * isInitialized flag to record whether they are currently shown. The settings button's icon
 * changes with them.
 */
package app.viewer.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

public final class ImageViewToggleListener implements View.OnClickListener {
    public final ImageViewActivity activity;

    public ImageViewToggleListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isInitialized) {
            // INVISIBLE keeps the controls' space in the layout, so the other views do not move
            // when they are hidden.
            activity.deleteLayout.setVisibility(View.INVISIBLE);
            activity.shareLayout.setVisibility(View.INVISIBLE);
            activity.settingButton.setImageResource(R.drawable.ic_settings_outline_48px);
            // The flag has to be flipped on each click, or the next click would repeat the same
            // branch.
            activity.isInitialized = false;
        } else {
            activity.deleteLayout.setVisibility(View.VISIBLE);
            activity.shareLayout.setVisibility(View.VISIBLE);
            activity.settingButton.setImageResource(R.drawable.ic_close_black_24dp);
            activity.isInitialized = true;
        }
    }
}
