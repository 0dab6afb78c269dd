package app.status.fragments;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer to the list of images to set the pager adapter list and notify on change
 */
public final class ImagePagerObserver implements Observer<List<Uri>> {

    //store reference to fragment to get data
    public final StatusImagesTabFragment fragment;

    //store call to initialization
    public ImagePagerObserver(StatusImagesTabFragment fragment) {
        this.fragment = fragment;
    }

    //when there is a change in the observed, reset list and notify adapter
    @Override public final void onChanged(List<Uri> list) {
        // The pager adapter answers POSITION_NONE, so swapping the list rebuilds every page. The
        // "n / total" counters then follow the new size.
        fragment.pagerAdapter.uris = list;
        fragment.pagerAdapter.notifyDataSetChanged();
    }
}
