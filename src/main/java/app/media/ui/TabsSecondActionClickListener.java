package app.media.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;
import app.media.viewmodel.ImageListViewModel;
import app.media.viewmodel.MediaOverviewViewModel;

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
        Uri uri = FileActions.at(fragment.adapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Image", () -> {
            // The folder observer watches only the older image folders, so the shared and grid
            // lists are asked to reload here; the pager closes like the back button.
            MediaOverviewViewModel.uiHandler.sendMessage(MediaOverviewViewModel.uiHandler.obtainMessage(4));
            if (ImageListViewModel.uiHandler != null)
                ImageListViewModel.uiHandler.sendMessage(ImageListViewModel.uiHandler.obtainMessage(1));
            TabsFragment.fragmentManager.popBackStackImmediate();
        });
    }
}
