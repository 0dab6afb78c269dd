package app.status.fragments;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Delete option of the status submenu: deletes the current image and closes the overlay only
 * when the delete succeeds.
 */
public final class ImageThirdOptionClickListener implements View.OnClickListener {
    public final StatusImagesTabFragment fragment;

    public ImageThirdOptionClickListener(StatusImagesTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.pagerAdapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Image", () -> StatusImagesTabFragment.fragmentManager.popBackStackImmediate());
    }
}
