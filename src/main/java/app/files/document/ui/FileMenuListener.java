/*
 * Click handler for a row's menu button. It builds a PopupMenu from home_menu anchored to that
 * button and stores it in the adapter's popupMenu field. Item clicks go to a FileMenuItemListener,
 * which gets the adapter, the decoded file path and the row position.
 */
package app.files.document.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

public final class FileMenuListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;

    public final DocumentListAdapter.DocumentViewHolder holder;

    /**
     * Decoded filesystem path computed in getView, not the raw Uri text.
     */
    public final String path;

    /**
     * Adapter position captured when the row was bound.
     */
    public final int position;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DocumentListAdapter documentListAdapter = this.adapter;
        DocumentListAdapter.DocumentViewHolder documentViewHolder = this.holder;
        String path = this.path;
        int position = this.position;

        // A new popup is built on every click, replacing the adapter's earlier reference.
        documentListAdapter.popupMenu = new PopupMenu(documentListAdapter.context, documentViewHolder.menuButton);
        documentListAdapter.popupMenu.getMenuInflater().inflate(R.menu.home_menu, documentListAdapter.popupMenu.getMenu());
        documentListAdapter.popupMenu.setOnMenuItemClickListener(new FileMenuItemListener(documentListAdapter, path, position));
        documentListAdapter.popupMenu.show();
    }

    public FileMenuListener(DocumentListAdapter documentListAdapter, DocumentListAdapter.DocumentViewHolder documentViewHolder, String path, int position) {
        this.adapter = documentListAdapter;
        this.holder = documentViewHolder;
        this.path = path;
        this.position = position;
    }
}
