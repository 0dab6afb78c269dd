/*
 * Each click toggles the pager screen's share and delete buttons, with the fragment's
 * controlsVisible flag as the only state. When the flag is set, the buttons are hidden and the
 * settings icon comes back. Otherwise the buttons show and the icon becomes a close mark.
 */
package app.video.ui2;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class ControlsToggleListener implements View.OnClickListener {
    public final VideoPagerFragment fragment;

    public ControlsToggleListener(VideoPagerFragment videoPagerFragment) {
        this.fragment = videoPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPagerFragment videoPagerFragment = this.fragment;
        if (videoPagerFragment.controlsVisible) {
            // 4 is INVISIBLE, so the hidden buttons keep their layout space.
            videoPagerFragment.binding.fabMenu.layoutFabShare.setVisibility(4);
            videoPagerFragment.binding.fabMenu.layoutFabDelete.setVisibility(4);
            videoPagerFragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_settings_fab);
            videoPagerFragment.controlsVisible = false;
            return;
        }
        // 0 is VISIBLE.
        videoPagerFragment.binding.fabMenu.layoutFabShare.setVisibility(0);
        videoPagerFragment.binding.fabMenu.layoutFabDelete.setVisibility(0);
        videoPagerFragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
        videoPagerFragment.controlsVisible = true;
    }
}
