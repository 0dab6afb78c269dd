package app.status.fragments;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Delete option of the status submenu: deletes the current image and closes the overlay only
 * when the delete succeeds.
 */
public final class ImageThirdOptionClickListener implements View.OnClickListener {

    public final StatusImagesTabFragment fragment;

    public ImageThirdOptionClickListener(StatusImagesTabFragment fragment) {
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
        // Taken before the overlay closes, since a removed fragment has no context.
        Context context = fragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uri.getPath())))) {
            // The folder observers reload the grids; the overlay closes like the back arrow.
            StatusImagesTabFragment.fragmentManager.popBackStackImmediate();
            msg = "Image successfully deleted.";
        } else {
            // On failure the overlay stays open on the same image.
            msg = "Image not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
