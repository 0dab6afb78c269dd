package app.media.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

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
        var host = fragment;
        List<Uri> uris = host.adapter.uris;
        int position = host.binding.imagePager.getCurrentItem();
        // Nothing to act on while the pager is empty.
        if (uris == null || position < 0 || position >= uris.size()) {
            return;
        }
        File file = new File(String.valueOf(uris.get(position).getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(host.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
            host.startActivity(intent);
        }
    }
}
