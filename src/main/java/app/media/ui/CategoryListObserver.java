/*
 * Receives each new video list for CategoryFragment, stores it in the fragment adapter's uris and
 * calls notifyDataSetChanged so the grid redraws; the adapter already exists because onViewCreated
 * runs before onResume registers this observer.
 */
package app.media.ui;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CategoryListObserver implements Observer {
    public final CategoryFragment fragment;

    public CategoryListObserver(CategoryFragment fragment) {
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
