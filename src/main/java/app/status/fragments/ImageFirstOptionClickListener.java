package app.status.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.files.FileActions;
import app.status.media.StatusFileHelper;
import app.util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Save option of the status submenu: copies the current image into the Download folder.
 */
public final class ImageFirstOptionClickListener implements View.OnClickListener {
    public final StatusImagesTabFragment fragment;

    public ImageFirstOptionClickListener(StatusImagesTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.pagerAdapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        save(fragment, uri);
    }

    /**
     * Copies the status into the Download folder (keeping its name) and toasts the outcome; the
     * video submenu's save option uses it too.
     */
    static void save(Fragment fragment, Uri uri) {
        String msg;
        try {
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
