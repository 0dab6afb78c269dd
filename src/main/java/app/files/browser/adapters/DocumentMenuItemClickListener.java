package app.files.browser.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

import app.files.FileUtils;

import java.io.File;

/**
 * Handles the row's popup menu. Only deleteItem does anything: it deletes the file and drops its
 * row from the list.
 */
public final class DocumentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DocumentListAdapter adapter;
    public final String path;
    public final int position;

    public DocumentMenuItemClickListener(DocumentListAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deleteItem:
                // Deletes by the decoded path captured at bind time. The row goes only when the
                // file did.
                if (FileUtils.deleteFile(adapter.context, new File(path))
                        && adapter.uris != null && position < adapter.uris.size()) {
                    adapter.uris.remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
