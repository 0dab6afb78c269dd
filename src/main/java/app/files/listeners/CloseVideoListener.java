/*
 * Closes PlayVideoActivity on click, replacing the default exit transition with the platform's
 * slide-in-left and slide-out-right animations.
 */
package app.files.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

public final class CloseVideoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PlayVideoActivity activity=this.activity;
        activity.finish();
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public final PlayVideoActivity activity;

    public CloseVideoListener(PlayVideoActivity activity) {
        this.activity=activity;
    }
}
