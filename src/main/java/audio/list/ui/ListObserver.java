package audio.list.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.home.ui.MediaAdapter;

public final class ListObserver implements Observer {
    public final MusicListFragment fragment;

    public ListObserver(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object list) {
        MusicListFragment owner = this.fragment;
        List it = (List)list;
        MediaAdapter adapter = owner.adapter;

        adapter.items = it;

        adapter.notifyDataSetChanged();
    }
}
