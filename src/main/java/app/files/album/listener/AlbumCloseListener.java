/*
 * Click handler that closes the album screen with a slide transition.
 */
package app.files.album.listener;

import android.app.Activity;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.album.activity.AlbumActivity;

public final class AlbumCloseListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
        // Called after finish so that it replaces the exit animation with the platform's
        // slide-in-left and slide-out-right pair.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);}
    public final AlbumActivity activity;
    public AlbumCloseListener(AlbumActivity activity) {
        this.activity = activity;}
}
