/*
 * Opens the row's overflow menu when its menu button is tapped. A new PopupMenu is anchored to
 * that row's menu button, filled from the home_menu resource and stored in the adapter's popupMenu
 * field, replacing any earlier one. Its item clicks go to a DocumentMenuItemClickListener given
 * the same adapter, path and position.
 */
package app.files.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

import java.util.Objects;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final DocumentAdapter.DocumentViewHolder holder;
    public final String path;
    public final int position;

    @Override
    public final void onClick(View view) {
        DocumentAdapter adapter = this.adapter;
        DocumentAdapter.DocumentViewHolder holder = this.holder;
        String path = this.path;
        int position = this.position;
        // Fails fast with NullPointerException before the adapter's context is used.
        Objects.requireNonNull(adapter);
        adapter.popupMenu = new PopupMenu(adapter.context, holder.menuButton);
        adapter.popupMenu.getMenuInflater().inflate(R.menu.home_menu, adapter.popupMenu.getMenu());
        // Path and position are those captured at bind time.
        adapter.popupMenu.setOnMenuItemClickListener(new DocumentMenuItemClickListener(adapter, path, position));
        adapter.popupMenu.show();
    }

    public PopupMenuClickListener(DocumentAdapter adapter, DocumentAdapter.DocumentViewHolder holder, String path, int position) {

          this.adapter = adapter;
      this.holder = holder;
        this.path = path;
       this.position = position;
    }
}
