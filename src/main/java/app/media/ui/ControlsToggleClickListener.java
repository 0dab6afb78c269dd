/*
 * Opens and closes the floating action menu on the video player screen. Each click flips
 * VideoPlayerFragment.controlsVisible, the flag that records the menu's state between clicks.
 */
package app.media.ui;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class ControlsToggleClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public ControlsToggleClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var host = fragment;
        // When the menu is open, the share and delete rows become INVISIBLE, which keeps their
        // layout space, and the button returns to the menu icon. Otherwise the rows are shown and
        // the icon becomes a close icon. The flag starts false, so the first click opens the menu.
        if (host.controlsVisible) {
            host.binding.fabMenu.layoutFabShare.setVisibility(View.INVISIBLE);
            host.binding.fabMenu.layoutFabDelete.setVisibility(View.INVISIBLE);
            host.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_menu_black_24dp);
            host.controlsVisible = false;
        } else {
            host.binding.fabMenu.layoutFabShare.setVisibility(View.VISIBLE);
            host.binding.fabMenu.layoutFabDelete.setVisibility(View.VISIBLE);
            host.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
            host.controlsVisible = true;
        }
    }
}
