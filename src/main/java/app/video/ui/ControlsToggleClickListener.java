/*
 * Opens or closes the video player's floating menu on each click, using the fragment's
 * controlsVisible flag as the shared state that decides which way the click goes.
 */
package app.video.ui;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class ControlsToggleClickListener implements View.OnClickListener {

    public final VideoPlayerFragment fragment;

    @Override
    public final void onClick(View v) {
        VideoPlayerFragment fragment = this.fragment;
        // Closing hides the share and delete entries and restores the settings icon, while opening
        // shows them and swaps in a close icon. The flag is flipped last so the next click
        // reverses this one.
        if (fragment.controlsVisible) {
            fragment.binding.fabMenu.layoutFabShare.setVisibility(View.INVISIBLE);
            fragment.binding.fabMenu.layoutFabDelete.setVisibility(View.INVISIBLE);
            fragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_settings_fab);
            fragment.controlsVisible = false;
        } else {
            fragment.binding.fabMenu.layoutFabShare.setVisibility(View.VISIBLE);
            fragment.binding.fabMenu.layoutFabDelete.setVisibility(View.VISIBLE);
            fragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
            fragment.controlsVisible = true;
        }
    }

    public ControlsToggleClickListener(VideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
