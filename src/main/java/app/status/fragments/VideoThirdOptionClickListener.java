package app.status.fragments;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Delete option of the status submenu: deletes the current video and closes the overlay only
 * when the delete succeeds.
 */
public final class VideoThirdOptionClickListener implements View.OnClickListener {

    public final StatusVideosFragment fragment;

    public VideoThirdOptionClickListener(StatusVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        StatusVideosFragment fragment = this.fragment;
        List<Uri> uris = fragment.sharedViewModel.videoList.getValue();
        // The player's window index is the position in the list it was given by play().
        if (uris == null || fragment.videoViewModel.videoLoader.player == null) {
            return;
        }
        int position = fragment.videoViewModel.videoLoader.player.getCurrentWindowIndex();
        if (position < 0 || position >= uris.size()) {
            return;
        }
        Uri uri = uris.get(position);
        // Taken before the overlay closes, since a removed fragment has no context.
        Context context = fragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uri.getPath())))) {
            // The folder observers reload the grids; the overlay closes like the back arrow.
            fragment.fragmentManager.popBackStackImmediate();
            msg = "Video successfully deleted.";
        } else {
            // On failure the overlay stays open on the same video.
            msg = "Video not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
