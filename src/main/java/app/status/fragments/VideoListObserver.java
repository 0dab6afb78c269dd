package app.status.fragments;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer to the list of video URIs
 */
public final class VideoListObserver implements Observer<List<Uri>> {

    //store reference to fragment
    public final VideosListFragment fragment;

    public VideoListObserver(VideosListFragment fragment) {
        this.fragment = fragment;
    }

    //when video Uri list changes, set and notify grid adapter
    @Override public final void onChanged(List<Uri> list) {
        // The list reference is swapped and getCount treats null as empty. Grid visibility then
        // follows the grid's empty view, set in VideosListFragment.onStart.
        fragment.adapter.uris = list;
        fragment.adapter.notifyDataSetChanged();
    }
}
