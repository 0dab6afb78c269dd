/*
 * Shows the instant-games screen as six swipeable tabs, each a GameTabFragment told its category
 * through the "tab_name" argument. onCreate styles the toolbar and status bar, fills the adapter's
 * parallel fragment and title lists through addTab, and only then attaches the adapter to the
 * pager and tab layout. Back and the toolbar home item both finish the activity with a slide-out
 * animation.
 */
package com.bravalia.allinone.onlineshopping.game.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravalia.allinone.onlineshopping.R;

import e.f.a.a.home.handlers.GameTabFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OnlineGameActivity extends AppCompatActivity {

    public TabPagerAdapter pagerAdapter;

    public static class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel to titles: index i holds the fragment whose tab label is titles.get(i), so both
         * lists must grow together.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the fragment on screen is resumed and the others stay started.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Appends to both adapter lists without notifying the adapter, so it must run before
     * setAdapter; pagerAdapter must already exist, or this throws NullPointerException.
     */
    public void addTab(String tabName) {
        Fragment cardHolderFragment = new GameTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("tab_name", tabName);
        cardHolderFragment.setArguments(bundle1);
        pagerAdapter.fragments.add(cardHolderFragment);
        pagerAdapter.titles.add(tabName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_game);
        ViewPager booksViewPager = findViewById(R.id.viewpager_game);
        TabLayout booksTabLayout = findViewById(R.id.game_tabs);

        Toolbar toolbar = findViewById(R.id.toolbarGame);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.instant_game));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        /**Add your Tab name here*/
        addTab("Strategy");
        addTab("Arcade");
        addTab("Action");
        addTab("Sports & Racing");
        addTab("Puzzle & Logic");
        addTab("Adventure");

        // Set after the six addTab calls, so getCount returns 6 from the start and the tabs are
        // built from all the titles.
        booksViewPager.setAdapter(pagerAdapter);
        booksTabLayout.setupWithViewPager(booksViewPager, true);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so selections are consumed here and never reach super.
        return true;
    }

}
