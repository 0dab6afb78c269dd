/*
 * Back button of the album photos screen: it finishes the activity and then sets a slide-right
 * exit transition, which takes effect when called right after finish.
 */
package app.gallery.listener;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.images.activity.AlbumPhotosActivity;

public final class AlbumBackClickListener implements View.OnClickListener {
    public final AlbumPhotosActivity activity;

    public AlbumBackClickListener(AlbumPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlbumPhotosActivity activity = this.activity;
        activity.finish();
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
