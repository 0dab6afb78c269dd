/*
 * Closes the music activity when the back view is clicked, using a slide-out transition.
 */
package app.music.ui;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.music.activity.MusicActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MusicActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
        // Called right after finish so that these slide animations are used for this activity's
        // exit.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public BackClickListener(MusicActivity activity) {
        this.activity = activity;
    }
}
