package app.video.ui2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.files.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Delete button of the pager's floating menu: deletes the image now shown and closes the pager
 * only when the delete succeeds.
 */
public final class PagerSecondaryClickListener implements View.OnClickListener {
    public final VideoPagerFragment fragment;

    public PagerSecondaryClickListener(VideoPagerFragment videoPagerFragment) {
        this.fragment = videoPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPagerFragment videoPagerFragment = this.fragment;
        List<Uri> uris = videoPagerFragment.adapter.uris;
        int position = videoPagerFragment.binding.imagePager.getCurrentItem();
        // Nothing to act on while the pager is empty.
        if (uris == null || position < 0 || position >= uris.size()) {
            return;
        }
        // Taken before the pager closes, since a removed fragment has no context.
        Context context = videoPagerFragment.requireContext().getApplicationContext();
        String msg;
        if (FileUtils.deleteFile(context, new File(String.valueOf(uris.get(position).getPath())))) {
            // The Telegram folder observer reloads the lists; the pager closes like the back
            // button.
            VideoPagerFragment.fragmentManager.popBackStackImmediate();
            msg = "Image successfully deleted.";
        } else {
            // On failure the pager stays open on the same image.
            msg = "Image not deleted.";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
