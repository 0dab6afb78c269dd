/*
 * Copies each new list from XlsxViewModel into ExcelFragment's adapter; the adapter is read at
 * call time, so it always targets the one the fragment holds now.
 */
package app.documents.tabs;

import androidx.lifecycle.Observer;

import java.util.List;

import app.docs.adapter.DocumentAdapter;

public final class ExcelListObserver implements Observer {
    public final ExcelFragment fragment;

    public ExcelListObserver(ExcelFragment excelFragment) {
        this.fragment = excelFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        DocumentAdapter adapter = this.fragment.adapter;
        // Unchecked cast: any value that is not a List throws ClassCastException.
        adapter.documents = (List) it;
        adapter.notifyDataSetChanged();
    }
}
