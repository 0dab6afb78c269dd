package app.media.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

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
        File file = new File(String.valueOf(uris.get(position).getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(host.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
            host.startActivity(intent);
        }
    }
}
