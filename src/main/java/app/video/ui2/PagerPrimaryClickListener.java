package app.video.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Share button of the pager's floating menu: offers the image now shown to other apps through a
 * send chooser.
 */
public final class PagerPrimaryClickListener implements View.OnClickListener {
    public final VideoPagerFragment fragment;

    public PagerPrimaryClickListener(VideoPagerFragment videoPagerFragment) {
        this.fragment = videoPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPagerFragment videoPagerFragment = this.fragment;
        List<Uri> uris = videoPagerFragment.adapter.uris;
        int position = videoPagerFragment.binding.imagePager.getCurrentItem();
        // Nothing to act on while the pager is empty.
        if (uris == null || position < 0 || position >= uris.size()) {
            return;
        }
        File file = new File(String.valueOf(uris.get(position).getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(videoPagerFragment.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(videoPagerFragment.requireActivity().getPackageManager()) != null) {
            videoPagerFragment.startActivity(intent);
        }
    }
}
