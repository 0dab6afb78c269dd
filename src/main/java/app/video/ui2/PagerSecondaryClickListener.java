package app.video.ui2;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Delete button of the pager's floating menu: deletes the image now shown and closes the pager
 * only when the delete succeeds.
 */
public final class PagerSecondaryClickListener implements View.OnClickListener {
    public final VideoPagerFragment fragment;

    public PagerSecondaryClickListener(VideoPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.adapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Image", () -> VideoPagerFragment.fragmentManager.popBackStackImmediate());
    }
}
