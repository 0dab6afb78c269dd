/*
 * Delivers each new document list to ItemListFragment by replacing its adapter's uris and calling
 * notifyDataSetChanged to redraw the list view.
 */
package app.media.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ItemListObserver implements Observer {
    public final ItemListFragment fragment;

    public ItemListObserver(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        var host = fragment;
        var list = (List) value;
        host.adapter.uris = list;
        host.adapter.notifyDataSetChanged();
    }
}
