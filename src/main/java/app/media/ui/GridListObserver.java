package app.media.ui;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Pushes each new image list into the grid adapter and redraws the whole grid.
 */
public final class GridListObserver implements Observer {
    public final GridListFragment fragment;

    public GridListObserver(GridListFragment fragment) {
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
