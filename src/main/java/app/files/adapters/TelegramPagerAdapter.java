package app.files.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.video.ui2.EmptyVideoFragment;
import app.video.ui2.ItemListFragment;
import app.video.ui2.VideoListFragment;

/**
 * Pager adapter for the Telegram images/videos/documents tab switching
 */
public class TelegramPagerAdapter extends FileTabsPagerAdapter {

    //pass the fragment manager to the base adapter
    public TelegramPagerAdapter(FragmentManager fm) {
        super(fm, 3);
    }

    //return the fragment for the position index
    @Override public Fragment getItem(int position) {
        // Index 0 is images, 1 is videos and 2 is documents. getCount and getPageTitle must follow
        // the same order, and each call builds a new fragment.
        switch(position) {
            case 0: return new ItemListFragment();
            case 1: return new EmptyVideoFragment();
            case 2: return new VideoListFragment();
        }
        // This is reached only for positions other than 0 to 2.
        return null;
    }
}
