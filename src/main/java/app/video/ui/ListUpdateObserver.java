/*
 * Each emitted list replaces the items of ListFragment's document adapter, and the adapter is told
 * to redraw. The adapter is read on each change, so it must exist before observing starts.
 */
package app.video.ui;

import app.files.ui.DocumentAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListUpdateObserver implements Observer {

    public final ListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ListFragment fragment = this.fragment;
        List it = (List) o;
        DocumentAdapter adapter = fragment.adapter;
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }

    public ListUpdateObserver(ListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
