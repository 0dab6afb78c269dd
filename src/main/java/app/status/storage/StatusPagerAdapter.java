package app.status.storage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.status.fragments.StatusImagesFragment;
import app.status.fragments.VideosListFragment;

/**
 * Pager adapter for the images/video tab switching
 */
public class StatusPagerAdapter extends FragmentStatePagerAdapter {

    //pass the fragment manager to the base adapter
    public StatusPagerAdapter(FragmentManager fm) {
        super(fm, 0);
    }

    //return the fragment for the position index
    @Override public Fragment getItem(int position) {
        // Index 0 is images and 1 is videos. getCount and getPageTitle must follow the same order,
        // and each call builds a new fragment.
        switch(position) {
            case 0: return new StatusImagesFragment();
            case 1: return new VideosListFragment();
        }
        // This is reached only for positions other than 0 and 1.
        return null;
    }

    //return fixed count of fragments, 2
    @Override public int getCount() {
        // This must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    //return title for page based on input index
    @Override public CharSequence getPageTitle(int position) {
        switch(position) {
            case 0: return "Images";
            case 1: return "Videos";
        }
        return super.getPageTitle(position);
    }
}
