/*
 * Delivers each new image list to TabsFragment by replacing its pager adapter's uris and calling
 * notifyDataSetChanged so the pages are rebuilt.
 */
package app.media.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TabListObserver implements Observer {
    public final TabsFragment fragment;

    public TabListObserver(TabsFragment fragment) {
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
