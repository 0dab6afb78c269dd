/*
 * Back button of the image pager. It pops the top back-stack entry at once through the fragment
 * manager that GalleryPagerFragment stores statically, then gives the activity a slide-right
 * transition. It depends on that static field, which onCreateView sets.
 */
package app.gallery.fragment;

import android.view.View;

public final class PagerBackClickListener implements View.OnClickListener {
    public final GalleryPagerFragment fragment;

    public PagerBackClickListener(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }

    @Override
    public void onClick(View view) {
        GalleryPagerFragment fragment = this.fragment;
        GalleryPagerFragment.fragmentManager.popBackStackImmediate();
        fragment.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
