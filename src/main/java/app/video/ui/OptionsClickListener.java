package app.video.ui;

import android.net.Uri;
import android.view.View;

import app.files.FileActions;

/**
 * Delete button of the floating menu: deletes the image now shown and closes the overlay only when
 * the delete succeeds.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final TabbedFragment fragment;

    public OptionsClickListener(TabbedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileActions.at(fragment.adapter.items, fragment.binding.imagePager.getCurrentItem());
        // Nothing to act on while the list is empty.
        if (uri == null) {
            return;
        }
        FileActions.delete(fragment, uri, "Image", () -> TabbedFragment.fragmentManager.popBackStackImmediate());
    }
}
