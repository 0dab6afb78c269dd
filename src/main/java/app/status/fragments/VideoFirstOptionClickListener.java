package app.status.fragments;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Save option of the status submenu: copies the current video into the Download folder.
 */
public final class VideoFirstOptionClickListener implements View.OnClickListener {
    public final StatusVideosFragment fragment;

    public VideoFirstOptionClickListener(StatusVideosFragment fragment) {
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
        ImageFirstOptionClickListener.save(fragment, uri);
    }
}
