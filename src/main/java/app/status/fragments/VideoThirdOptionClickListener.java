package app.status.fragments;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Delete option of the status submenu: deletes the current video and closes the overlay only
 * when the delete succeeds.
 */
public final class VideoThirdOptionClickListener implements View.OnClickListener {
    public final StatusVideosFragment fragment;

    public VideoThirdOptionClickListener(StatusVideosFragment fragment) {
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
        FileActions.delete(fragment, uri, "Video", () -> fragment.fragmentManager.popBackStackImmediate());
    }
}
