package app.docs.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;

import app.files.FileUtils;

import java.io.File;

/**
 * Handles the row menu of a document. deleteItem deletes the file and removes its row.
 */
public final class DocumentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DocumentAdapter adapter;
    public final String path;
    public final int position;

    public DocumentMenuListener(final DocumentAdapter adapter, final String path, final int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.deleteItem) {
            if (FileUtils.deleteFile(adapter.context, new File(path))) {
                if (adapter.documents != null && position < adapter.documents.size()) {
                    adapter.documents.remove(position);
                }
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.context, "File successfully deleted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, "File not deleted", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
