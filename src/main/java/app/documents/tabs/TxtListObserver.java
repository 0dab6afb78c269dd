/*
 * Moves each new list from TxtViewModel into TxtFragment's adapter, reading the adapter at call
 * time so the one the fragment holds now is updated.
 */
package app.documents.tabs;

import androidx.lifecycle.Observer;

import java.util.List;

import app.docs.adapter.DocumentAdapter;

public final class TxtListObserver implements Observer {
    public final TxtFragment fragment;

    public TxtListObserver(TxtFragment txtFragment) {
        this.fragment = txtFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        DocumentAdapter adapter = this.fragment.adapter;
        // Unchecked cast: a value that is not a List throws ClassCastException.
        adapter.documents = (List) it;
        adapter.notifyDataSetChanged();
    }
}
