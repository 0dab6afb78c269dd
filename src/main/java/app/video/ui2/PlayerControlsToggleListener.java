/*
 * Each click toggles the player screen's share and delete buttons, with the VideoPlayerFragment's
 * controlsVisible flag as its only state. When the flag is set, the buttons are hidden and the
 * settings icon comes back. Otherwise they show and the icon becomes a close mark.
 */
package app.video.ui2;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class PlayerControlsToggleListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerControlsToggleListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        if (videoPlayerFragment.controlsVisible) {
            // 4 is INVISIBLE, so the buttons keep their space and the menu layout does not shift.
            videoPlayerFragment.binding.fabMenu.layoutFabShare.setVisibility(4);
            videoPlayerFragment.binding.fabMenu.layoutFabDelete.setVisibility(4);
            videoPlayerFragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_settings_fab);
            videoPlayerFragment.controlsVisible = false;
            return;
        }
        videoPlayerFragment.binding.fabMenu.layoutFabShare.setVisibility(0);
        videoPlayerFragment.binding.fabMenu.layoutFabDelete.setVisibility(0);
        videoPlayerFragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
        videoPlayerFragment.controlsVisible = true;
    }
}
