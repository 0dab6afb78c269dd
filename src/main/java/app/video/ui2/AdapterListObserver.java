package app.video.ui2;

import androidx.lifecycle.Observer;

import java.util.List;

import app.files.adapters.DocumentListAdapter;

/**
 * Puts each list delivered to onChanged into the fragment's DocumentListAdapter as its uris, replacing the
 * previous list as a whole.
 */
public final class AdapterListObserver implements Observer {
    public final VideoListFragment fragment;

    public AdapterListObserver(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoListFragment videoListFragment = this.fragment;
        List list = (List) obj;
        DocumentListAdapter documentListAdapter = videoListFragment.adapter;
        documentListAdapter.uris = list;
        // Without this the list keeps drawing its old rows, and its empty view does not switch the
        // empty text.
        documentListAdapter.notifyDataSetChanged();
    }
}
