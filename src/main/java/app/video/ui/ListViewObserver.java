package app.video.ui;

import app.files.ui.ImageGridAdapter;

import c.r.v;

import java.util.List;

public final class ListViewObserver implements v {

    public final ListViewFragment fragment;

    @Override
    public final void d(Object o) {
        ListViewFragment fragment = this.fragment;
        List it = (List) o;
        ImageGridAdapter adapter = fragment.adapter;
        // Replaces the grid adapter's list outright, then redraws the grid from the new items.
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }

    public ListViewObserver(ListViewFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
