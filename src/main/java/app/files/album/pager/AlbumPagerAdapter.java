/*
 * Drives a two-page pager in which index 0 is an images fragment and index 1 a videos fragment.
 * Each fragment is created when the pager asks for it, and page titles follow the same indices.
 */
package app.files.album.pager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravalia.allinone.onlineshopping.files.videos.fragment.VideosFragment;

public class AlbumPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public Fragment getItem(final int n) {
        // Stays null for any index other than 0 or 1. getCount returning 2 keeps the pager inside
        // that range.
        Fragment albumsFragment = null;
        switch (n) {
            case 0:
                albumsFragment = new com.bravalia.allinone.onlineshopping.files.images.fragment.ImagesFragment();
                break;
            case 1:
                albumsFragment = new VideosFragment();
                break;
        }
        return albumsFragment;
    }

    public AlbumPagerAdapter(FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int n) {
        switch (n) {
            case 0:
                return "Images";
            case 1:
                return "Videos";

        }
        // Indices outside 0 to 1 fall back to the superclass title.
        return super.getPageTitle(n);
    }

}
