/*
 * Copies each emitted image list into TabbedFragment's pager adapter and tells it to refresh its
 * pages. The adapter is read on each change, so it must exist before observing begins.
 */
package app.video.ui;

import app.files.ui.ImagePagerAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TabbedListObserver implements Observer {

    public final TabbedFragment fragment;

    @Override
    public final void onChanged(Object o) {
        TabbedFragment fragment = this.fragment;
        List it = (List) o;
        ImagePagerAdapter adapter = fragment.adapter;
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }

    public TabbedListObserver(TabbedFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
