package app.status.fragments;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share option of the status submenu: offers the current image to other apps through a send
 * chooser.
 */
public final class ImageSecondOptionClickListener implements View.OnClickListener {
    public final StatusImagesTabFragment fragment;

    public ImageSecondOptionClickListener(StatusImagesTabFragment fragment) {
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
