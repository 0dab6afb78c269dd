package app.video.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Share button of the floating menu: offers the video now shown to other apps through a send
 * chooser.
 */
public final class NextClickListener implements View.OnClickListener {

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
        File file = new File(String.valueOf(uri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }

    public NextClickListener(VideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
