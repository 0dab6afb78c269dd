package app.video.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.util.List;

/**
 * Share button of the player's floating menu: offers the video now playing to other apps through
 * a send chooser.
 */
public final class PlayerPrimaryClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerPrimaryClickListener(VideoPlayerFragment videoPlayerFragment) {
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
        File file = new File(String.valueOf(uris.get(position).getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(videoPlayerFragment.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(videoPlayerFragment.requireActivity().getPackageManager()) != null) {
            videoPlayerFragment.startActivity(intent);
        }
    }
}
