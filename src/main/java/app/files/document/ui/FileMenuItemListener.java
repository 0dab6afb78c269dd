package app.files.document.ui;

import android.net.Uri;

import app.files.DeleteMenuListener;

import java.util.List;

/**
 * Handles the row menu of an archive or document: deleteItem deletes the file and removes its row, with a toast.
 */
public final class FileMenuItemListener extends DeleteMenuListener<DocumentListAdapter> {
    public FileMenuItemListener(DocumentListAdapter adapter, String path, int position) {
        super(adapter, adapter.context, path, position, true);
    }

    @Override
    protected List<Uri> rows() {
        return adapter.uris;
    }
}
