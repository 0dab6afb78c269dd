package app.status.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Share option of the status submenu: offers the current image to other apps through a send
 * chooser.
 */
public final class ImageSecondOptionClickListener implements View.OnClickListener {

    public final StatusImagesTabFragment fragment;

    public ImageSecondOptionClickListener(StatusImagesTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        StatusImagesTabFragment fragment = this.fragment;
        List<Uri> uris = fragment.pagerAdapter.uris;
        int position = fragment.binding.imagePager.getCurrentItem();
        // Nothing to act on while the pager is empty.
        if (uris == null || position < 0 || position >= uris.size()) {
            return;
        }
        Uri uri = uris.get(position);
        File file = new File(String.valueOf(uri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }
}
