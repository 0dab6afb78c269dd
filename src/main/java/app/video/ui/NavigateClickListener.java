package app.video.ui;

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
public final class NavigateClickListener implements View.OnClickListener {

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
        File file = new File(String.valueOf(uri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext().getApplicationContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only start when some app handles the send, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }

    public NavigateClickListener(TabbedFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
