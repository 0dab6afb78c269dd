package app.gallery.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Shares the image on the pager's current page through a send chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final GalleryPagerFragment fragment;

    public ShareClickListener(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }

    @Override
    public void onClick(View view) {
        GalleryPagerFragment fragment = this.fragment;
        List<Uri> uris = fragment.pagerAdapter.uris;
        int current = fragment.binding.imagePager.getCurrentItem();
        if (uris == null || current >= uris.size()) {
            return;
        }
        File file = new File(String.valueOf(uris.get(current).getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The authority must match the FileProvider declared in the manifest.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }
}
