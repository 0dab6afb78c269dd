package app.video.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Delete button of the floating menu: deletes the image now shown and closes the overlay only when
 * the delete succeeds.
 */
public final class OptionsClickListener implements View.OnClickListener {

    public final TabbedFragment fragment;

    @Override
    public final void onClick(View v) {
        TabbedFragment fragment = this.fragment;
        List<Uri> items = fragment.adapter.items;
        int position = fragment.binding.imagePager.getCurrentItem();
        // Nothing to act on while the pager is empty.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        Uri uri = items.get(position);
        // Taken before the overlay closes, since a removed fragment has no context.
        Context context = fragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uri.getPath())))) {
            // The Download folder observer reloads the lists; the overlay closes like the back
            // button.
            TabbedFragment.fragmentManager.popBackStackImmediate();
            msg = "Image successfully deleted.";
        } else {
            // On failure the overlay stays open on the same image.
            msg = "Image not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public OptionsClickListener(TabbedFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
