package app.media.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;
import app.media.viewmodel.MediaOverviewViewModel;
import app.media.viewmodel.VideoListViewModel;

import java.io.File;
import java.util.List;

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
        var host = fragment;
        // The shared "documents" list holds the videos (see MediaOverviewViewModel); playFrom was
        // given it, so the player's window index is a position in it.
        List<Uri> uris = host.sharedViewModel.documents.getValue();
        var player = host.viewModel.repository.player;
        if (uris == null || player == null) {
            return;
        }
        int position = player.getCurrentWindowIndex();
        if (position < 0 || position >= uris.size()) {
            return;
        }
        // Taken before the player closes, since a removed fragment has no context.
        Context context = host.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uris.get(position).getPath())))) {
            // No folder observer watches the video folders, so the shared and grid lists are
            // asked to reload here; the player closes like the back button.
            MediaOverviewViewModel.uiHandler.sendMessage(MediaOverviewViewModel.uiHandler.obtainMessage(4));
            if (VideoListViewModel.uiHandler != null)
                VideoListViewModel.uiHandler.sendMessage(VideoListViewModel.uiHandler.obtainMessage(1));
            host.fragmentManager.popBackStackImmediate();
            msg = "Video successfully deleted.";
        } else {
            // On failure the player stays open on the same video.
            msg = "Video not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
