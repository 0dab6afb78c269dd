package app.media.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share button of the player's floating menu: offers the video now playing to other apps through
 * a send chooser.
 */
public final class VideoFirstActionClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public VideoFirstActionClickListener(VideoPlayerFragment fragment) {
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
        FileActions.share(fragment, uri, "video/*");
    }
}
