/*
 * Opens a row's popup menu, anchored to that row's menu button. Item clicks are handed to
 * FileMenuItemClickListener along with the file's path and list position, both captured when the
 * row was bound.
 */
package app.files.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

public final class FileMenuListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;

    public final DocumentListAdapter.DocumentViewHolder holder;

    public final String filePath;
    public final int position;

    public FileMenuListener(DocumentListAdapter adapter, DocumentListAdapter.DocumentViewHolder holder, String filePath, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on each click and stored in the adapter, replacing any earlier one.
        adapter.popupMenu = new PopupMenu(adapter.context, holder.menuButton);
        adapter.popupMenu.getMenuInflater().inflate(R.menu.home_menu, adapter.popupMenu.getMenu());
        adapter.popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener(adapter, filePath, position));
        adapter.popupMenu.show();
    }
}
