package app.gallery.fragment;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.gallery.adapter.ImageGridAdapter;

import java.util.List;

/**
 * Receives the recent-images list, puts it into the grid fragment's adapter, and notifies the
 * adapter so the grid and its empty view update. It reads fragment.adapter at each change, so that
 * adapter must already exist.
 */
public final class ImagesObserver implements Observer {
    public final ImageGridFragment fragment;

    public ImagesObserver(ImageGridFragment imageGridFragment) {
        this.fragment = imageGridFragment;
    }

    @Override
    public void onChanged(Object o) {
        ImageGridFragment fragment = this.fragment;
        ImageGridAdapter imageGridAdapter = fragment.adapter;
        imageGridAdapter.uris = (List<Uri>) o;
        imageGridAdapter.notifyDataSetChanged();
    }
}
