package app.status.fragments;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share option of the status submenu: offers the current video to other apps through a send
 * chooser.
 */
public final class VideoSecondOptionClickListener implements View.OnClickListener {
    public final StatusVideosFragment fragment;

    public VideoSecondOptionClickListener(StatusVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The player's window index is the position in the list it was given by play().
        Uri uri = FileActions.at(fragment.sharedViewModel.videoList.getValue(), fragment.videoViewModel.videoLoader.player);
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.share(fragment, uri, "video/*");
    }
}
