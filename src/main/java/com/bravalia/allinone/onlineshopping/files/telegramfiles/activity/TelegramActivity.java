/*
 * Hosts tabbed pages and an overlay container whose fragments are opened and closed by index
 * values observed from MainModel.pageIndex. onCreate sets up the binding and view model, onStart
 * attaches a new pager adapter to the tab layout, and onResume starts observing, so onChanged runs
 * only after onResume has set the static fragmentManager. Each opened fragment is added under a
 * tag and pushed on the back stack, and onBackPressed pops that stack before the activity itself
 * finishes.
 */
package com.bravalia.allinone.onlineshopping.files.telegramfiles.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import com.bravalia.allinone.onlineshopping.R;
import app.databinding.MainBinding;
import app.files.adapters.TelegramPagerAdapter;
import app.video.ui2.VideoListFragment;
import app.video.ui2.VideoPagerFragment;
import app.video.ui2.VideoPlayerFragment;
import app.media.model.MainModel;
import app.viewer.listeners.TelegramCloseListener;

/**
 * pageIndex values arrive in onChanged: 1 to 3 add a fragment, and 4 to 6 hide the matching one.
 */
public class TelegramActivity extends AppCompatActivity implements Observer {

    public MainModel viewModel;
    public MainBinding binding;
    /**
     * Static, so it refers to the manager of the most recently created instance until that
     * instance is destroyed; onChanged and
     * onBackPressed use it, which needs onCreate to have run first.
     */
    public static FragmentManager fragmentManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the same MainModel survives configuration changes and is the
        // one whose pageIndex onResume observes.
        viewModel = new ViewModelProvider(this).get(MainModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.telegram);
        binding.closeButton.setOnClickListener(new TelegramCloseListener(this));

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onChanged(Object o) {
        // The cast throws ClassCastException for any value that is not an Integer; a null value is
        // ignored.
        Integer index = (Integer) o;
        if (index != null) {
            switch (index) {
                case 1: {
                    // Because of this lookup by tag, another 1 while the player fragment exists
                    // adds nothing, so only one instance is stacked.
                    VideoPlayerFragment tFragment = (VideoPlayerFragment) fragmentManager.findFragmentByTag("video_frag");

                    if (tFragment == null) {
                        FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        ft.add(binding.fragmentContainer.getId(), new VideoPlayerFragment(), "video_frag");
                        // Putting the transaction on the back stack lets onBackPressed pop this
                        // fragment before the activity is finished.
                        ft.addToBackStack("video_frag");
                        ft.commit();
                    }

                    break;
                }

                // Same pattern as case 1, using tag "image_frag"; the duplicate check is by tag,
                // not by class.
                case 2: {
                    VideoPagerFragment tFragment = (VideoPagerFragment) fragmentManager.findFragmentByTag("image_frag");

                    if (tFragment == null) {
                        FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);
                        ft.add(binding.fragmentContainer.getId(), new VideoPagerFragment(), "image_frag");
                        ft.addToBackStack("image_frag");
                        ft.commit();
                    }
                    break;
                }

                // Same pattern, using tag "teledoc_frag" for a VideoListFragment.
                case 3: {
                    VideoListFragment tFragment = (VideoListFragment) fragmentManager.findFragmentByTag("teledoc_frag");

                    if (tFragment == null) {

                        FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        ft.add(binding.fragmentContainer.getId(), new VideoListFragment(), "teledoc_frag");
                        ft.addToBackStack("teledoc_frag");
                        ft.commit();
                    }
                    break;
                }

                case 4: {
                    // Removal happens only when the tagged fragment exists and is visible; if it
                    // is missing or not visible, 4 does nothing.
                    Fragment tFragment = (VideoPlayerFragment) fragmentManager.findFragmentByTag("video_frag");
                    if (tFragment != null) {
                        if (tFragment.isVisible()) {

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                            fragmentTransaction.remove(tFragment);
                            // popBackStack only enqueues the pop, so both the pop and this removal
                            // run later, in the order they were queued.
                            fragmentManager.popBackStack();
                            fragmentTransaction.commit();
                        }
                    }
                    break;
                }

                case 5: {
                    // Same as case 4, for the fragment tagged "image_frag".
                    Fragment tFragment = (VideoPagerFragment) fragmentManager.findFragmentByTag("image_frag");
                    if (tFragment != null) {
                        if (tFragment.isVisible()) {

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                            fragmentTransaction.remove(tFragment);
                            fragmentManager.popBackStack();
                            fragmentTransaction.commit();
                        }
                    }
                    break;
                }

                case 6: {
                    // Same as case 4, for the fragment tagged "teledoc_frag".
                    Fragment tFragment = (VideoListFragment) fragmentManager.findFragmentByTag("teledoc_frag");
                    if (tFragment != null) {
                        if (tFragment.isVisible()) {

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                            fragmentTransaction.remove(tFragment);
                            fragmentManager.popBackStack();
                            fragmentTransaction.commit();
                        }
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart replaces the previous adapter with a new one on this activity's own
        // fragment manager, and setupWithViewPager then builds the tabs from it.
        TelegramPagerAdapter myPagerAdapter = new TelegramPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myPagerAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reassigned here as well, so if another instance overwrote the static field, resuming
        // this one points it back to this activity's manager.
        fragmentManager = getSupportFragmentManager();
        // With this activity as owner, values arrive only while it is at least started; calling
        // observe again with the same observer and owner on later resumes adds no second
        // registration.
        viewModel.pageIndex.observe(this, this);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cleared only if the field still holds this instance's manager, so a newer instance's
        // manager is left in place.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
        Log.e("Main ", "onDestroy()");
    }

    @Override
    public void onStop() {

        super.onStop();
        Log.e("Main ", "onStop()");

    }

    @Override
    public void onPause() {

        super.onPause();
        Log.e("Main ", "onPause()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home finishes with the slide animation but still returns the superclass result.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        // While getBackStackEntryCount() is above zero, back runs popBackStackImmediate() and the activity stays open; only otherwise is it
        // finished with the slide animation.
        if (fragmentManager.getBackStackEntryCount() > 0) {

            // popBackStackImmediate runs the pop before it returns, so the tagged fragment is gone
            // and a later 1 to 3 can add it again.
            fragmentManager.popBackStackImmediate();

        } else {

            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

}
