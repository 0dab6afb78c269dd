package app.gallery.fragment;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;
import app.viewmodel.GalleryModel;
import app.viewmodel.RecentImagesModel;

/**
 * Deletes the image on the pager's current page. On success the pager closes and the image lists
 * are loaded again.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final GalleryPagerFragment fragment;

    public DeleteClickListener(GalleryPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.pagerAdapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Image", () -> {
            if (GalleryModel.handler != null) {
                GalleryModel.handler.sendMessage(GalleryModel.handler.obtainMessage(0));
            }
            if (RecentImagesModel.handler != null) {
                RecentImagesModel.handler.sendMessage(RecentImagesModel.handler.obtainMessage(1));
            }
            GalleryPagerFragment.fragmentManager.popBackStackImmediate();
        });
    }
}
