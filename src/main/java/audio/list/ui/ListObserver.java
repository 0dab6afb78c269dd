package audio.list.ui;

import c.r.v;

import java.util.List;

import app.home.ui.MediaAdapter;

public final class ListObserver implements v {
    public final MusicListFragment fragment;

    public ListObserver(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object list) {
        MusicListFragment owner = this.fragment;
        List it = (List)list;
        MediaAdapter adapter = owner.adapter;

        adapter.items = it;

        adapter.notifyDataSetChanged();
    }
}
