package app.files.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter for the file tabs: Images, Videos, Documents and, where shown, Music, in that
 * order. Subclasses build a new fragment for a tab on each getItem call, in the same order.
 */
public abstract class FileTabsPagerAdapter extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"Images", "Videos", "Documents", "Music"};

    private final int count;

    //pass the fragment manager to the base adapter; count is the number of tabs shown
    protected FileTabsPagerAdapter(FragmentManager fm, int count) {
        super(fm, 0);
        this.count = count;
    }

    @Override public int getCount() {
        return count;
    }

    //return title for page based on input index
    @Override public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < count) {
            return TITLES[position];
        }
        return super.getPageTitle(position);
    }
}
