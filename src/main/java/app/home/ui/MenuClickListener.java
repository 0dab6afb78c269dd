/*
 * Opens a row's popup menu: on click it builds a PopupMenu anchored to the row's menu button and
 * inflates home_menu into it. Item clicks go to a MenuItemClickListener given the adapter, the
 * file path and the position, and the menu is then shown. The popup is stored in the adapter's
 * popupMenu field, replacing any earlier one.
 */
package app.home.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

public final class MenuClickListener implements View.OnClickListener {
    public final MediaAdapter.ViewHolder holder;
    public final String path;
    public final int position;
    public final MediaAdapter adapter;

    @Override
    public final void onClick(View it) {
        (adapter.popupMenu = new PopupMenu(adapter.context, holder.menuButton)).getMenuInflater()
                .inflate(R.menu.home_menu, adapter.popupMenu.getMenu());
        adapter.popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(adapter, path, position));
        adapter.popupMenu.show();
    }

    public MenuClickListener(MediaAdapter adapter, MediaAdapter.ViewHolder holder, String path, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.position = position;
    }
}
