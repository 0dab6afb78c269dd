package app.files.adapters;

import android.net.Uri;

import app.files.DeleteMenuListener;

import java.util.List;

/**
 * Handles the row's popup menu: deleteItem deletes the file and drops its row from the list.
 */
public final class FileMenuItemClickListener extends DeleteMenuListener<DocumentListAdapter> {
    public FileMenuItemClickListener(DocumentListAdapter adapter, String filePath, int position) {
        super(adapter, adapter.context, filePath, position, false);
    }

    @Override
    protected List<Uri> rows() {
        return adapter.uris;
    }
}
