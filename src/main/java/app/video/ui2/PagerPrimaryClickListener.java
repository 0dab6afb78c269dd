package app.video.ui2;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Share button of the pager's floating menu: offers the image now shown to other apps through a
 * send chooser.
 */
public final class PagerPrimaryClickListener implements View.OnClickListener {
    public final VideoPagerFragment fragment;

    public PagerPrimaryClickListener(VideoPagerFragment fragment) {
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
