/*
 * Supplies two tabs to a ViewPager. Position 0, titled Images, is backed by a new
 * ImageGridFragment, and position 1, titled Albums, by a new AlbumsFragment. As a state pager
 * adapter it asks getItem for a fresh fragment whenever the pager needs one for a position, and
 * the titles follow the same positions.
 */
package app.gallery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.fragment.AlbumsFragment;
import app.gallery.fragment.ImageGridFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position){
            case 0 : return new ImageGridFragment();
            case 1 : return new AlbumsFragment();
        }
        // Only reached for positions other than 0 and 1, which the pager does not request because
        // getCount is 2.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch(position) {
            case 0:
                return "Images";
            case 1:
                return "Albums";
            default:
                return super.getPageTitle(position);
        }
    }
}
