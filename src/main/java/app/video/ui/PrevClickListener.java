package app.video.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Delete button of the floating menu: deletes the video now shown and closes the overlay only when
 * the delete succeeds.
 */
public final class PrevClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PrevClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The shared "images" list holds the videos (see MainModel); playList was given it.
        Uri uri = FileActions.at(fragment.sharedViewModel.images.getValue(), fragment.playerViewModel.playerHolder.player);
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Video", () -> fragment.fragmentManager.popBackStackImmediate());
    }
}
