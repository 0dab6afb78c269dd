package app.docs.adapter;

import android.net.Uri;

import app.files.DeleteMenuListener;

import java.util.List;

/**
 * Handles the row menu of a document: deleteItem deletes the file and removes its row, with a toast.
 */
public final class DocumentMenuListener extends DeleteMenuListener<DocumentAdapter> {
    public DocumentMenuListener(DocumentAdapter adapter, String path, int position) {
        super(adapter, adapter.context, path, position, true);
    }

    @Override
    protected List<Uri> rows() {
        return adapter.documents;
    }
}
