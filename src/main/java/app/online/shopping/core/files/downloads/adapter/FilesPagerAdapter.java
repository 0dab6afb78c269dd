package app.online.shopping.core.files.downloads.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.video.ui.EmptyVideoFragment;
import app.video.ui.ListFragment;
import app.video.ui.ListViewFragment;
import audio.list.ui.AudioListFragment;

/**
 * Pager adapter for the images/videos/documents/music tabs of the download screen
 */
public class FilesPagerAdapter extends FragmentStatePagerAdapter {

    //pass the fragment manager to the base adapter
    public FilesPagerAdapter(FragmentManager fm) {
        super(fm, 0);
    }

    //return the fragment for the position index
    @Override public Fragment getItem(int position) {
        // getCount and getPageTitle must follow the same order, and each call builds a new
        // fragment.
        switch(position) {
            case 0: return new ListViewFragment();
            case 1: return new EmptyVideoFragment();
            case 2: return new ListFragment();
            case 3: return new AudioListFragment();
        }
        // This is reached only for positions other than 0 to 3.
        return null;
    }

    //return fixed count of fragments, 4
    @Override public int getCount() {
        // This must match the cases handled in getItem and getPageTitle.
        return 4;
    }

    //return title for page based on input index
    @Override public CharSequence getPageTitle(int position) {
        switch(position) {
            case 0: return "Images";
            case 1: return "Videos";
            case 2: return "Documents";
            case 3: return "Music";
        }
        return super.getPageTitle(position);
    }
}
