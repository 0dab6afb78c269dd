package app.video.ui2;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Delete button of the player's floating menu: deletes the video now playing and closes the
 * player only when the delete succeeds.
 */
public final class PlayerSecondaryClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerSecondaryClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // playMedia was given the shared videos list.
        Uri uri = FileActions.at(fragment.sharedViewModel.videos.getValue(), fragment.viewModel.loader.player);
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Video", () -> fragment.fragmentManager.popBackStackImmediate());
    }
}
