package app.media.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;
import app.media.viewmodel.ImageListViewModel;
import app.media.viewmodel.MediaOverviewViewModel;

import java.io.File;
import java.util.List;

/**
 * Delete button of the floating menu: deletes the image now shown and closes the pager only when
 * the delete succeeds.
 */
public final class TabsSecondActionClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public TabsSecondActionClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var host = fragment;
        List<Uri> uris = host.adapter.uris;
        int position = host.binding.imagePager.getCurrentItem();
        // Nothing to act on while the pager is empty.
        if (uris == null || position < 0 || position >= uris.size()) {
            return;
        }
        // Taken before the pager closes, since a removed fragment has no context.
        Context context = host.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uris.get(position).getPath())))) {
            // The folder observer watches only the older image folders, so the shared and grid
            // lists are asked to reload here; the pager closes like the back button.
            MediaOverviewViewModel.uiHandler.sendMessage(MediaOverviewViewModel.uiHandler.obtainMessage(4));
            if (ImageListViewModel.uiHandler != null)
                ImageListViewModel.uiHandler.sendMessage(ImageListViewModel.uiHandler.obtainMessage(1));
            TabsFragment.fragmentManager.popBackStackImmediate();
            msg = "Image successfully deleted.";
        } else {
            // On failure the pager stays open on the same image.
            msg = "Image not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
