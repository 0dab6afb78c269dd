package app.video.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share button of the floating menu: offers the video now shown to other apps through a send
 * chooser.
 */
public final class NextClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public NextClickListener(VideoPlayerFragment fragment) {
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
        FileActions.share(fragment, uri, "video/*");
    }
}
