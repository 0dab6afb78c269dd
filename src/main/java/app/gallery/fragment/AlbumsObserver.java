/*
 * Receives the gallery model's image list, hands it to the pager fragment's adapter, and notifies
 * the adapter so every page rebuilds. It reads fragment.pagerAdapter at each change, so the
 * adapter has to exist before the first value arrives.
 */
package app.gallery.fragment;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.gallery.adapter.ImagePagerAdapter;

import java.util.List;

public final class AlbumsObserver implements Observer {
    public final GalleryPagerFragment fragment;

    public AlbumsObserver(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }

    @Override
    public void onChanged(Object o) {
        GalleryPagerFragment fragment = this.fragment;
        ImagePagerAdapter adapter = fragment.pagerAdapter;
        adapter.uris = (List<Uri>) o;
        adapter.notifyDataSetChanged();
    }
}
