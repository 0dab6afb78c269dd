package app.video.ui2;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share button of the player's floating menu: offers the video now playing to other apps through
 * a send chooser.
 */
public final class PlayerPrimaryClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerPrimaryClickListener(VideoPlayerFragment fragment) {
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
        FileActions.share(fragment, uri, "video/*");
    }
}
