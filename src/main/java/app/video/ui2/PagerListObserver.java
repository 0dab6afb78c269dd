/*
 * Keeps the VideoPagerFragment's pager adapter in step with the images LiveData of PhotoFlagModel,
 * which VideoPagerFragment observes through this class from onResume.
 */
package app.video.ui2;

import androidx.lifecycle.Observer;

import java.util.List;

import app.files.adapters.ImagePagerAdapter;

/**
 * Puts each list delivered to onChanged into the pager's ImagePagerAdapter as its uris.
 */
public final class PagerListObserver implements Observer {
    public final VideoPagerFragment fragment;

    public PagerListObserver(VideoPagerFragment videoPagerFragment) {
        this.fragment = videoPagerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPagerFragment videoPagerFragment = this.fragment;
        List list = (List) obj;
        ImagePagerAdapter imagePagerAdapter = videoPagerFragment.adapter;
        imagePagerAdapter.uris = list;
        // ViewPager throws an IllegalStateException if the adapter's count changes without this
        // call.
        imagePagerAdapter.notifyDataSetChanged();
    }
}
