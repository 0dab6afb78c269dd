package app.status.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.status.media.StatusFileHelper;
import app.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Save option of the status submenu: copies the current image into the Download folder.
 */
public final class ImageFirstOptionClickListener implements View.OnClickListener {

    public final StatusImagesTabFragment fragment;

    public ImageFirstOptionClickListener(StatusImagesTabFragment fragment) {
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
        String msg;
        try {
            // copy keeps the file name, so the saved file is Download/<status name>.
            StatusFileHelper.copy(new File(String.valueOf(uri.getPath())).getPath(),
                    AppUtils.buildPath(new StringBuilder(), "/Download"));
            msg = "Status saved to Download.";
        } catch (IOException e) {
            e.printStackTrace();
            msg = "Status not saved.";
        }
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
