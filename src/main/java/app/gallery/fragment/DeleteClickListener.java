package app.gallery.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;
import app.viewmodel.GalleryModel;
import app.viewmodel.RecentImagesModel;

import java.io.File;
import java.util.List;

/**
 * Deletes the image on the pager's current page. On success the pager closes and the image lists
 * are loaded again.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final GalleryPagerFragment fragment;

    public DeleteClickListener(GalleryPagerFragment galleryPagerFragment) {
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
        if (FileUtils.deleteFile(fragment.requireContext(), file)) {
            Toast.makeText(fragment.requireContext(), "Image successfully deleted.", Toast.LENGTH_SHORT).show();
            if (GalleryModel.handler != null) {
                GalleryModel.handler.sendMessage(GalleryModel.handler.obtainMessage(0));
            }
            if (RecentImagesModel.handler != null) {
                RecentImagesModel.handler.sendMessage(RecentImagesModel.handler.obtainMessage(1));
            }
            GalleryPagerFragment.fragmentManager.popBackStackImmediate();
        } else {
            Toast.makeText(fragment.requireContext(), "Image not deleted.", Toast.LENGTH_SHORT).show();
        }
    }
}
