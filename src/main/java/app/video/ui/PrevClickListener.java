package app.video.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Delete button of the floating menu: deletes the video now shown and closes the overlay only when
 * the delete succeeds.
 */
public final class PrevClickListener implements View.OnClickListener {

    public final VideoPlayerFragment fragment;

    @Override
    public final void onClick(View v) {
        VideoPlayerFragment fragment = this.fragment;
        // The shared "images" list holds the videos (see MainModel); playList was given it, so the
        // player's window index is a position in it.
        List<Uri> items = fragment.sharedViewModel.images.getValue();
        if (items == null || fragment.playerViewModel.playerHolder.player == null) {
            return;
        }
        int position = fragment.playerViewModel.playerHolder.player.getCurrentWindowIndex();
        if (position < 0 || position >= items.size()) {
            return;
        }
        Uri uri = items.get(position);
        // Taken before the overlay closes, since a removed fragment has no context.
        Context context = fragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uri.getPath())))) {
            // The Download folder observer reloads the lists; the overlay closes like the back
            // button.
            fragment.fragmentManager.popBackStackImmediate();
            msg = "Video successfully deleted.";
        } else {
            // On failure the overlay stays open on the same video.
            msg = "Video not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public PrevClickListener(VideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
