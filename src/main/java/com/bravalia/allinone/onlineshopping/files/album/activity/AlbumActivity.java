/*
 * Shows an album screen with a tabbed pager, and pushes or pops full-screen fragments over it when
 * the view model's primaryCount LiveData emits an integer code. onCreate builds the view model and
 * binding, onStart attaches the pager to the tabs, and onResume starts observing, so onChanged
 * first runs after the binding exists. The static fragmentManager is refreshed in onCreate and
 * onResume, shared by onChanged and onBackPressed, and cleared in onDestroy only while it still
 * belongs to this instance. Back presses pop pushed fragments first and close the activity only
 * when the back stack is empty.
 */
package com.bravalia.allinone.onlineshopping.files.album.activity;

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

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.MainBinding;
import app.files.album.fragment.AlbumsFragment;
import app.files.album.listener.AlbumCloseListener;
import app.files.album.pager.AlbumPagerAdapter;
import app.files.album.viewmodel.MediaCountViewModel;
import app.gallery.fragment.GalleryPagerFragment;
import app.util.AppUtils;

/**
 * Implements the raw Observer so the activity itself can be passed as the observer; onChanged
 * casts every value to Integer, so the observed LiveData must carry Integer codes.
 */
public class AlbumActivity extends AppCompatActivity implements Observer {
    /**
     * Set in onCreate; onChanged reads fragmentContainer and onStart reads viewPager and tabLayout
     * from it, so neither may run before onCreate.
     */
    public MainBinding binding;
    public MediaCountViewModel viewModel;
    /**
     * Static so it can be reached without an instance; it is reassigned on each onCreate and
     * onResume so it tracks the activity currently being shown.
     */
    public static FragmentManager fragmentManager;

    @Override
    public void onChanged(Object value) {
        // A null value is ignored, and codes outside 1 to 4 match no case and do nothing.
        Integer code = (Integer) value;
        if (code != null) {
            switch (code) {
                case 1:
                    // Looked up by tag so repeated emissions of 1 add at most one gallery fragment
                    // while it is attached; once it is popped the tag is gone and a later 1 adds a
                    // fresh one.
                    GalleryPagerFragment imageFrag = (GalleryPagerFragment) fragmentManager.findFragmentByTag("album_image_frag");
                    if (imageFrag == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        // add puts the fragment into the container without removing what is
                        // already there, and the tag doubles as the back-stack name, so one back
                        // press reverses exactly this add.
                        transaction.add(binding.fragmentContainer.getId(),
                                new GalleryPagerFragment(),
                                "album_image_frag");
                        transaction.addToBackStack("album_image_frag");
                        transaction.commit();
                    }
                    break;

                case 2:
                    // Same add-once pattern as code 1, for the tag album_frag.
                    AlbumsFragment ff = (AlbumsFragment) fragmentManager.findFragmentByTag("album_frag");
                    if (ff == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        transaction.add(binding.fragmentContainer.getId(),
                                new AlbumsFragment(),
                                "album_frag");
                        transaction.addToBackStack("album_frag");
                        transaction.commit();
                    }
                    break;

                case 3:
                    // Acts only while the tagged fragment is attached and visible; the remove is
                    // committed alongside popBackStack, and both are queued rather than run
                    // immediately.
                    Fragment frag = (AlbumsFragment) fragmentManager.findFragmentByTag("video_frag");
                    if (frag != null) {
                        if (frag.isVisible()) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.remove(frag);
                            fragmentManager.popBackStack();
                            transaction.commit();
                        }
                    }
                    break;

                case 4:
                    // Undoes code 2: it removes the album_frag fragment that case added, again
                    // only while it is visible.
                    Fragment fragg = (AlbumsFragment) fragmentManager.findFragmentByTag("album_frag");
                    if (fragg != null) {
                        if (fragg.isVisible()) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.remove(fragg);
                            fragmentManager.popBackStack();
                            transaction.commit();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reacquired on every resume so the static field points at this instance's manager even if
        // another instance assigned it in between.
        fragmentManager = getSupportFragmentManager();
        // With this activity as lifecycle owner, LiveData delivers the current value once the
        // activity is active and drops the observer at destroy; observing the same observer and
        // owner again does not add a duplicate.
        viewModel.primaryCount.observe(this, this);
    }

    @Override
    public void onBackPressed() {
        // While fragments pushed by onChanged remain on the stack, back pops the top one
        // synchronously; only an empty stack closes the activity with the slide-out transition.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MediaCountViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.album);
        binding.closeButton.setOnClickListener(new AlbumCloseListener(this));

        // Assigned here too so the shared field is set from creation onward, not only after the
        // first resume.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check skips the reset when another instance has already stored its own
        // manager, so destroying one instance does not clear the field for a live one.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
        Log.e("Main ", "onDestroy()");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the activity directly without consulting the fragment back stack,
        // unlike onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Main ", "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is attached on every onStart; setupWithViewPager then rebuilds the tabs
        // from that adapter's pages.
        binding.viewPager.setAdapter(new AlbumPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("Main ", "onStop()");
    }
}
