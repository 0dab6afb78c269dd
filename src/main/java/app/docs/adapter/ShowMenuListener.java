/*
 * Opens a row's overflow menu: every tap builds a new PopupMenu anchored on that row's menu
 * button, fills it from the home_menu resource, and hands item clicks to a DocumentMenuListener
 * carrying the row's path and position.
 */
package app.docs.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

public final class ShowMenuListener implements View.OnClickListener {

    public final DocumentAdapter adapter;
    public final DocumentAdapter.ViewHolder holder;
    public final String path;
    public final int position;

    public ShowMenuListener(final DocumentAdapter adapter, final DocumentAdapter.ViewHolder holder,
                            final String path, final int position){
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {

        final DocumentAdapter adapter = this.adapter;

        final DocumentAdapter.ViewHolder holder = this.holder;
        final String path = this.path;
        final int position = this.position;


        // Stored on the adapter, replacing any earlier menu, before it is filled and shown.
        adapter.popupMenu = new PopupMenu(adapter.context, holder.menuButton);
        adapter.popupMenu.getMenuInflater().inflate(R.menu.home_menu, adapter.popupMenu.getMenu());
        adapter.popupMenu.setOnMenuItemClickListener(new DocumentMenuListener(adapter, path, position));
        adapter.popupMenu.show();
    }
}
