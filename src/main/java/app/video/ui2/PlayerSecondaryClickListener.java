package app.video.ui2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.files.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Delete button of the player's floating menu: deletes the video now playing and closes the
 * player only when the delete succeeds.
 */
public final class PlayerSecondaryClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerSecondaryClickListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // playMedia was given the shared videos list, so the player's window index is a position
        // in it.
        List<Uri> uris = videoPlayerFragment.sharedViewModel.videos.getValue();
        SimpleExoPlayer player = videoPlayerFragment.viewModel.loader.player;
        if (uris == null || player == null) {
            return;
        }
        int position = player.getCurrentWindowIndex();
        if (position < 0 || position >= uris.size()) {
            return;
        }
        // Taken before the player closes, since a removed fragment has no context.
        Context context = videoPlayerFragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uris.get(position).getPath())))) {
            // The Telegram folder observer reloads the lists; the player closes like the back
            // button.
            videoPlayerFragment.fragmentManager.popBackStackImmediate();
            msg = "Video successfully deleted.";
        } else {
            // On failure the player stays open on the same video.
            msg = "Video not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
