/*
 * Replaces the EmptyVideoFragment adapter's uris with each list the videos LiveData delivers. It
 * then calls notifyDataSetChanged so the grid rebuilds its items and its empty view can switch.
 */
package app.video.ui2;

import androidx.lifecycle.Observer;

import java.util.List;

import app.files.adapters.VideoGridAdapter;

public final class EpisodeListObserver implements Observer {
    public final EmptyVideoFragment fragment;

    public EpisodeListObserver(EmptyVideoFragment emptyVideoFragment) {
        this.fragment = emptyVideoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EmptyVideoFragment emptyVideoFragment = this.fragment;
        List list = (List) obj;
        VideoGridAdapter videoGridAdapter = emptyVideoFragment.adapter;
        videoGridAdapter.uris = list;
        videoGridAdapter.notifyDataSetChanged();
    }
}
