/*
 * Each emitted list replaces the items of EmptyVideoFragment's video grid adapter, and a redraw is
 * triggered. The adapter is read on each change, so it must be built before the observer is
 * registered.
 */
package app.video.ui;

import app.files.ui.VideoGridAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class VideoListObserver implements Observer {

    public final EmptyVideoFragment fragment;

    @Override
    public final void onChanged(Object o) {
        EmptyVideoFragment fragment = this.fragment;
        List it = (List) o;
        VideoGridAdapter adapter = fragment.adapter;
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }

    public VideoListObserver(EmptyVideoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
