package app.online.shopping.core.files.downloads.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.files.adapters.FileTabsPagerAdapter;
import app.video.ui.EmptyVideoFragment;
import app.video.ui.ListFragment;
import app.video.ui.ListViewFragment;
import audio.list.ui.AudioListFragment;

/**
 * Pager adapter for the images/videos/documents/music tabs of the download screen
 */
public class FilesPagerAdapter extends FileTabsPagerAdapter {

    //pass the fragment manager to the base adapter
    public FilesPagerAdapter(FragmentManager fm) {
        super(fm, 4);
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
}
