/*
 * Opens a document row's popup menu, anchored at its menu button. Item clicks are sent to
 * DocumentMenuItemClickListener along with the row's path and position.
 */
package app.files.browser.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final DocumentListAdapter.DocumentListHolder holder;
    public final String path;
    public final int position;

    public OptionsMenuClickListener(DocumentListAdapter adapter, DocumentListAdapter.DocumentListHolder holder, String path, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on each tap and stored on the adapter, replacing any earlier one in
        // that field.
        adapter.popupMenu = new PopupMenu(adapter.context, holder.menuButton);
        adapter.popupMenu.getMenuInflater().inflate(R.menu.home_menu, adapter.popupMenu.getMenu());
        adapter.popupMenu.setOnMenuItemClickListener(new DocumentMenuItemClickListener(adapter, path, position));
        adapter.popupMenu.show();
    }
}
