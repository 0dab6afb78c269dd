/*
 * Supplies a two-page pager: position 0 is titled "Music" and shows an AudioListFragment, and
 * position 1 is titled "Others" and shows a MusicListFragment. getCount fixes the page count at 2,
 * so the pager does not ask for other positions.
 */
package app.home.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import audio.list.ui.AudioListFragment;
import audio.list.ui.MusicListFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Music";
            case 1:
                return "Others";

        }

        // Reached only for positions other than 0 and 1, which getCount keeps the pager from
        // requesting.
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment =   new AudioListFragment();
                break;
            case 1:

                fragment = new MusicListFragment();
                break;
        }
        // Stays null for any position outside 0 and 1.
        return fragment;
    }

    @Override
    public int getCount() {
        return  2;
    }

    public HomePagerAdapter( FragmentManager fragmentManager) {
        // The 1 is the FragmentStatePagerAdapter behaviour flag under which only the current page
        // is moved to the resumed state.
        super(fragmentManager, 1);
    }
}
