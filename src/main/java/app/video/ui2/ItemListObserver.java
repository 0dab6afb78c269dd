package app.video.ui2;

import c.r.v;

import java.util.List;

import app.files.adapters.ImageGridAdapter;

/**
 * Replaces the image grid adapter's uris with each delivered list, then asks the grid to redraw.
 */
public final class ItemListObserver implements v {
    public final ItemListFragment fragment;

    public ItemListObserver(ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    @Override // c.r.v
    public final void d(Object obj) {
        ItemListFragment itemListFragment = this.fragment;
        List list = (List) obj;
        ImageGridAdapter imageGridAdapter = itemListFragment.adapter;
        imageGridAdapter.uris = list;
        imageGridAdapter.notifyDataSetChanged();
    }
}
