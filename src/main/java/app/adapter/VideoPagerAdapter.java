package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravalia.allinone.onlineshopping.files.videos.fragment.VideosFragment;

import app.files.album.fragment.AlbumsFragment;
import app.gallery.adapter.TabPagerAdapter;

/**
 * The Images screen's two tabs for videos: videos at 0 and video albums at 1.
 */
public class VideoPagerAdapter extends TabPagerAdapter {
    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new VideosFragment();
            case 1: return new AlbumsFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Videos" : super.getPageTitle(position);
    }
}
