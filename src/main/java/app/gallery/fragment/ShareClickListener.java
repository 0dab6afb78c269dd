package app.gallery.fragment;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Shares the image on the pager's current page through a send chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final GalleryPagerFragment fragment;

    public ShareClickListener(GalleryPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.pagerAdapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.share(fragment, uri, "image/*");
    }
}
