package app.files.browser.adapters;

import android.net.Uri;

import app.files.DeleteMenuListener;

import java.util.List;

/**
 * Handles the row's popup menu: deleteItem deletes the file and drops its row from the list.
 */
public final class DocumentMenuItemClickListener extends DeleteMenuListener<DocumentListAdapter> {
    public DocumentMenuItemClickListener(DocumentListAdapter adapter, String path, int position) {
        super(adapter, adapter.context, path, position, false);
    }

    @Override
    protected List<Uri> rows() {
        return adapter.uris;
    }
}
