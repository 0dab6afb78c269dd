/*
 * Shows a two-tab screen of coupon and deal fragments under a toolbar with an up arrow. onCreate
 * colours the status bar and installs the toolbar as the action bar. It then fills a
 * CouponPagerAdapter with the two fragments and their titles and lets the TabLayout build its tabs
 * from that pager. Back navigation, from the system button or the up arrow, closes the screen with
 * a slide-out animation.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravalia.allinone.onlineshopping.R;

import app.coupon.fragment.CouponFragment;
import app.coupon.fragment.CouponFragment2;

import java.util.ArrayList;
import java.util.List;

public class CouponDealActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_deal);

        // Status bar color
        final Window window = getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds are
        // both needed before setStatusBarColor has any visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Set ToolBar
        final Toolbar toolbar = findViewById(R.id.couponToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Zero elevation removes the shadow the action bar would otherwise cast.
            getSupportActionBar().setElevation(0);
        }

        final ViewPager viewPager = findViewById(R.id.viewpager);
        final CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order: index 0 is "Coupons" and index 1 is
        // "Deals".
        adapter.addFragment(new CouponFragment(), "Coupons");
        adapter.addFragment(new CouponFragment2(), "Deals");
        viewPager.setAdapter(adapter);

        final TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle, so the adapter has to be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Setting the transition after finish makes the closing screen slide out to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses the back behaviour, and the item still goes on to the superclass
            // afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps two parallel lists, so page i and title i describe the same tab.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    public static class CouponPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> pages = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public CouponPagerAdapter(final FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return titles.get(position);
        }

        /**
         * Adds to both lists together so their indexes stay aligned; getPageTitle would otherwise
         * return another page's title.
         */
        public void addFragment(final Fragment page, final String title) {
            pages.add(page);
            titles.add(title);
        }
    }

}
