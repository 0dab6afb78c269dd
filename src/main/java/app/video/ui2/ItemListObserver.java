/*
 * Replaces the ItemListFragment adapter's uris with each list the images LiveData delivers. It
 * calls notifyDataSetChanged so the grid redraws and its empty view switches when the list becomes
 * empty or filled.
 */
package app.video.ui2;

import androidx.lifecycle.Observer;

import java.util.List;

import app.files.adapters.ImageGridAdapter;

public final class ItemListObserver implements Observer {
    public final ItemListFragment fragment;

    public ItemListObserver(ItemListFragment itemListFragment) {
        this.fragment = itemListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ItemListFragment itemListFragment = this.fragment;
        List list = (List) obj;
        ImageGridAdapter imageGridAdapter = itemListFragment.adapter;
        imageGridAdapter.uris = list;
        imageGridAdapter.notifyDataSetChanged();
    }
}
