/*
 * Opens and closes the player's floating action menu. The delete and share button layouts become
 * visible or invisible together, and the settings button's icon switches between the settings and
 * close drawables. The activity's playWhenReady field records which state is showing, true meaning
 * the buttons are visible, and each click flips it.
 */
package app.files.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

public final class FabToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PlayVideoActivity activity=this.activity;
        if (activity.playWhenReady) {
            // INVISIBLE, not GONE, so the hidden buttons keep their space in the layout.
            activity.findViewCached(R.id.fab_audio_layout).findViewById(R.id.layoutFabDelete).setVisibility(View.INVISIBLE);
            activity.findViewCached(R.id.fab_audio_layout).findViewById(R.id.layoutFabShare).setVisibility(View.INVISIBLE);
            ((FloatingActionButton) activity.findViewCached(R.id.fab_audio_layout).findViewById(R.id.fabSetting)).setImageResource(R.drawable.ic_settings_fab);
            activity.playWhenReady = false;

        } else {
            activity.findViewCached(R.id.fab_audio_layout).findViewById(R.id.layoutFabDelete).setVisibility(View.VISIBLE);
            activity.findViewCached(R.id.fab_audio_layout).findViewById(R.id.layoutFabShare).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findViewCached(R.id.fab_audio_layout).findViewById(R.id.fabSetting)).setImageResource(R.drawable.ic_close_black_24dp);
            activity.playWhenReady = true;

        }
    }

    public final PlayVideoActivity activity;

    public FabToggleListener(PlayVideoActivity activity) {
        this.activity=activity;
    }
}
