package app.home.ui;

import android.net.Uri;

import app.files.DeleteMenuListener;

import java.util.List;

/**
 * Handles the row menu of an audio file: deleteItem deletes the file and removes its row, with a toast.
 */
public final class MenuItemClickListener extends DeleteMenuListener<MediaAdapter> {
    public MenuItemClickListener(MediaAdapter adapter, String path, int position) {
        super(adapter, adapter.context, path, position, true);
    }

    @Override
    protected List<Uri> rows() {
        return adapter.items;
    }
}
