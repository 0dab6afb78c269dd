package audio.list.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.home.ui.MediaAdapter;

public final class SongListObserver implements Observer {
    public final AudioListFragment fragment;


    public SongListObserver(AudioListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Gives the adapter the same list reference, not a copy, then redraws. A null list is assigned
     * as it is.
     */
    @Override
    public final void onChanged(Object list) {
        AudioListFragment owner = this.fragment;
        List items = (List) list;
        MediaAdapter adapter = owner.songAdapter;

        adapter.items = items;

        adapter.notifyDataSetChanged();
    }
}
