/*
 * Hosts the videos screen: a tab pager built on every start, plus album and video fragments pushed
 * over it when a counter in MediaCountViewModel changes. onResume registers the activity as the
 * counter's observer, and onChanged turns each value into an add or remove transaction on the
 * shared static fragmentManager. Fragments added this way go on the back stack, so the back key
 * pops them before it closes the activity. The static manager is reset in onCreate and onResume
 * and cleared on destroy.
 */
package com.bravalia.allinone.onlineshopping.files.videos.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.bravalia.allinone.onlineshopping.R;

import app.listener.VideosBackListener;
import app.files.album.fragment.AlbumsFragment;
import app.files.album.fragment.VideoFragment;
import app.adapter.VideoPagerAdapter;
import app.databinding.MainBinding;
import app.files.album.viewmodel.MediaCountViewModel;
import app.util.AppUtils;

public class VideosActivity extends AppCompatActivity implements Observer {

    public MediaCountViewModel viewModel;
    public MainBinding binding;
    /**
     * Static, so it is shared across instances; it holds the manager of whichever instance was
     * created or resumed last.
     */
    public static FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MediaCountViewModel.class);
        binding = (MainBinding) DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.videos);
        binding.closeButton.setOnClickListener(new VideosBackListener(this));
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read here because another instance may have overwritten the static field while this
        // one was in the background.
        fragmentManager = getSupportFragmentManager();
        // Observes the event each time the activity resumes
        viewModel.primaryCount.observe(this, this);
    }


    @Override
    public void onBackPressed() {
        // Pops the fragment back stack first, if it has entries
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Pops synchronously, so one back press removes exactly the top album or video
            // fragment and the activity stays open.
            fragmentManager.popBackStackImmediate();
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item closes the screen with the slide-out animation, but the item is still
        // passed on to super and its result returned.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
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
    public void onDestroy() {
        super.onDestroy();
        Log.e("Main ", "onDestroy()");
        // Clears the static field only if it still points at this instance's manager, leaving it
        // intact when a newer instance has already replaced it.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new adapter is built on each start, so coming back from the background rebuilds the
        // pager and its tabs.
        VideoPagerAdapter adapter = new VideoPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Called when the observed event changes. Values 1 and 2 show the album and video
     * fragments, values 3 and 4 remove them again when they are visible.
     *
     * @param value update value
     */
    @Override
    public void onChanged(Object value) {
        // A value that is not an Integer throws ClassCastException here; any integer other than 1
        // to 4 falls through the switch with no effect.
        Integer integer = (Integer) value;
        if (integer == null) return;
        switch (integer) {
            case 1:
                AlbumsFragment albumsFragment = (AlbumsFragment) fragmentManager.findFragmentByTag("album_frag");

                // The tag lookup keeps a repeated value 1 from stacking a second album fragment;
                // for example, 1 then 1 adds one fragment and one back-stack entry.
                if (albumsFragment == null) {
                    FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.add(binding.fragmentContainer.getId(), new AlbumsFragment(), "album_frag");
                    // This back-stack entry is what lets onBackPressed pop the fragment instead of
                    // finishing the activity.
                    ft.addToBackStack("album_frag");
                    ft.commit();// Start the animated transition.
                }
                break;
            case 2:
                VideoFragment primaryFragment = (VideoFragment) fragmentManager.findFragmentByTag("video_frag");
                if (primaryFragment == null) {
                    FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.add(binding.fragmentContainer.getId(), new VideoFragment(), "video_frag");
                    ft.addToBackStack("video_frag");
                    ft.commit();// Start the animated transition.
                }
                break;
            case 3:
                albumsFragment = (AlbumsFragment) fragmentManager.findFragmentByTag("album_frag");
                if (albumsFragment != null && albumsFragment.isVisible()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right); //Adds a page transition effect
                    ft.remove(albumsFragment);// Removes The AlbumsFragment
                    // Both the pop of the top back-stack entry and the remove are asynchronous;
                    // the pop is queued before the remove is committed.
                    fragmentManager.popBackStack();
                    ft.commit(); // Commits
                }
                break;
            case 4:
                primaryFragment = (VideoFragment) fragmentManager.findFragmentByTag("video_frag");
                if (primaryFragment != null && primaryFragment.isVisible()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.remove(primaryFragment);
                    fragmentManager.popBackStack();
                    ft.commit();
                }

        }
    }
}
