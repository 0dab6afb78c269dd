package app.media.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share button of the floating menu: offers the image now shown to other apps through a send
 * chooser.
 */
public final class TabsFirstActionClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public TabsFirstActionClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.adapter.uris, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.share(fragment, uri, "image/*");
    }
}
