package app.video.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share button of the floating menu: offers the image now shown to other apps through a send
 * chooser.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final TabbedFragment fragment;

    public NavigateClickListener(TabbedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.adapter.items, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.share(fragment, uri, "image/*");
    }
}
