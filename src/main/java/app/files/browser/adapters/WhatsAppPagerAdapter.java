package app.files.browser.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.files.adapters.FileTabsPagerAdapter;
import app.media.ui.CategoryFragment;
import app.media.ui.GridListFragment;
import app.media.ui.ItemListFragment;

/**
 * Pager adapter for the WhatsApp images/videos/documents tab switching
 */
public class WhatsAppPagerAdapter extends FileTabsPagerAdapter {

    //pass the fragment manager to the base adapter
    public WhatsAppPagerAdapter(FragmentManager fm) {
        super(fm, 3);
    }

    //return the fragment for the position index
    @Override public Fragment getItem(int position) {
        // Index 0 is images, 1 is videos and 2 is documents. getCount and getPageTitle must follow
        // the same order, and each call builds a new fragment.
        switch(position) {
            case 0: return new GridListFragment();
            case 1: return new CategoryFragment();
            case 2: return new ItemListFragment();
        }
        // This is reached only for positions other than 0 to 2.
        return null;
    }
}
