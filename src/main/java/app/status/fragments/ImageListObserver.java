package app.status.fragments;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer to the list of image URIs
 */
public final class ImageListObserver implements Observer<List<Uri>> {

    //store the reference to the fragment to bind to the value
    public final StatusImagesFragment fragment;

    //store reference for initialization
    public ImageListObserver(StatusImagesFragment fragment) {
        this.fragment = fragment;
    }

    //when the value changes, set and notify the adapter
    @Override public final void onChanged(List<Uri> list) {
        // The list reference is replaced, not copied, and null empties the grid. imageAdapter
        // exists because onViewCreated runs before onResume registers this.
        fragment.imageAdapter.uris = list;
        fragment.imageAdapter.notifyDataSetChanged();
    }
}
