package app.media.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;
import app.media.viewmodel.MediaOverviewViewModel;
import app.media.viewmodel.VideoListViewModel;

/**
 * Delete button of the player's floating menu: deletes the video now playing and closes the
 * player only when the delete succeeds.
 */
public final class VideoSecondActionClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public VideoSecondActionClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The shared "documents" list holds the videos (see MediaOverviewViewModel); playFrom was given it.
        Uri uri = FileActions.at(fragment.sharedViewModel.documents.getValue(), fragment.viewModel.repository.player);
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Video", () -> {
            // No folder observer watches the video folders, so the shared and grid lists are
            // asked to reload here; the player closes like the back button.
            MediaOverviewViewModel.uiHandler.sendMessage(MediaOverviewViewModel.uiHandler.obtainMessage(4));
            if (VideoListViewModel.uiHandler != null)
                VideoListViewModel.uiHandler.sendMessage(VideoListViewModel.uiHandler.obtainMessage(1));
            fragment.fragmentManager.popBackStackImmediate();
        });
    }
}
