package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravalia.allinone.onlineshopping.files.videos.fragment.VideosFragment;

import app.files.album.fragment.AlbumsFragment;

/**
 * Two fixed tabs: videos at 0 and video albums at 1.
 */
public class VideoPagerAdapter extends FragmentStatePagerAdapter {
    public VideoPagerAdapter(FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 2;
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
        switch (position) {
            case 0:
                return "Videos";
            case 1:
                return "Albums";
            default:
                return super.getPageTitle(position);
        }
    }
}
