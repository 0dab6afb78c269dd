package app.video.ui2;

import c.r.v;

import java.util.List;

import app.files.adapters.ImagePagerAdapter;

/**
 * Puts each list delivered to d into the pager's ImagePagerAdapter as its uris.
 */
public final class PagerListObserver implements v {
    public final VideoPagerFragment fragment;

    public PagerListObserver(VideoPagerFragment videoPagerFragment) {
        this.fragment = videoPagerFragment;
    }

    @Override // c.r.v
    public final void d(Object obj) {
        VideoPagerFragment videoPagerFragment = this.fragment;
        List list = (List) obj;
        ImagePagerAdapter imagePagerAdapter = videoPagerFragment.adapter;
        imagePagerAdapter.uris = list;
        // The pager redraws its pages only after this notification.
        imagePagerAdapter.notifyDataSetChanged();
    }
}
