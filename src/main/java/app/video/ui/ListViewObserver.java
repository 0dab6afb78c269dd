/*
 * Copies each emitted image list into ListViewFragment's grid adapter and triggers a redraw. The
 * adapter is looked up on each change, so it must be built before the observer is registered.
 */
package app.video.ui;

import app.files.ui.ImageGridAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListViewObserver implements Observer {

    public final ListViewFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ListViewFragment fragment = this.fragment;
        List it = (List) o;
        ImageGridAdapter adapter = fragment.adapter;
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }

    public ListViewObserver(ListViewFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
