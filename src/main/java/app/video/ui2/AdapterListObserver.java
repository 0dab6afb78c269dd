package app.video.ui2;

import c.r.v;

import java.util.List;

import app.files.adapters.DocumentListAdapter;

/**
 * Puts each list delivered to d into the fragment's DocumentListAdapter as its uris, replacing the
 * previous list as a whole.
 */
public final class AdapterListObserver implements v {
    public final VideoListFragment fragment;

    public AdapterListObserver(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override // c.r.v
    public final void d(Object obj) {
        VideoListFragment videoListFragment = this.fragment;
        List list = (List) obj;
        DocumentListAdapter documentListAdapter = videoListFragment.adapter;
        documentListAdapter.uris = list;
        // Without this the list keeps drawing its old rows. The empty-text toggle is set in
        // onStart, not here.
        documentListAdapter.notifyDataSetChanged();
    }
}
