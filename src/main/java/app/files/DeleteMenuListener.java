package app.files;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;

import java.io.File;
import java.util.List;

/**
 * Handles a file row's popup menu. Only deleteItem does anything: it deletes the file by the
 * decoded path captured at bind time and, when the file went, drops its row from the list. With
 * reports, it also refreshes the list after every deletion, toasts the outcome and consumes the
 * click; without, it refreshes only when a row went and leaves the click unconsumed.
 */
public abstract class DeleteMenuListener<A extends BaseAdapter> implements PopupMenu.OnMenuItemClickListener {
    public final A adapter;
    public final Context context;
    public final String path;
    public final int position;
    public final boolean reports;

    protected DeleteMenuListener(A adapter, Context context, String path, int position, boolean reports) {
        this.adapter = adapter;
        this.context = context;
        this.path = path;
        this.position = position;
        this.reports = reports;
    }

    /**
     * The adapter's current rows (may be null).
     */
    protected abstract List<Uri> rows();

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.deleteItem) {
            return false;
        }
        boolean deleted = FileUtils.deleteFile(context, new File(path));
        List<Uri> rows = rows();
        boolean rowRemoved = deleted && rows != null && position < rows.size();
        if (rowRemoved) {
            rows.remove(position);
        }
        if (!reports) {
            if (rowRemoved) {
                adapter.notifyDataSetChanged();
            }
            return false;
        }
        if (deleted) {
            adapter.notifyDataSetChanged();
            Toast.makeText(context, "File successfully deleted.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "File not deleted", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
