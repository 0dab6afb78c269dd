/*
 * Hosts the status saver screen: a tabbed pager from StatusPagerAdapter built in onStart and a
 * container where video and image overlays are stacked. From onResume the activity observes the
 * StatusMediaViewModel position LiveData, and each posted value reaches onChanged. Values 1 and 2
 * push the video_frag and image_frag overlays onto the back stack, and 3 and 4 remove them when
 * visible. The static fragmentManager is refreshed in onCreate and onResume and cleared in
 * onDestroy only while it still belongs to this instance. onBackPressed pops overlays before it
 * leaves the activity.
 */
package com.bravalia.allinone.onlineshopping.files.status.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MainBinding;
import app.status.storage.StatusPagerAdapter;
import app.status.fragments.StatusImagesTabFragment;
import app.status.fragments.StatusVideosFragment;
import app.status.listeners.StatusCloseListener;
import app.status.viewmodel.StatusMediaViewModel;
import app.util.AppUtils;

import com.bravalia.allinone.onlineshopping.R;

@SuppressWarnings("unchecked")
public class StatusActivity extends AppCompatActivity implements Observer
{
    public MainBinding binding;
    public StatusMediaViewModel viewModel;
    /**
     * Shared across instances: it holds the manager of whichever instance last ran onCreate or
     * onResume, and it becomes null once that instance is destroyed.
     */
    public static FragmentManager fragmentManager;


    @Override
    public void onResume()
    {
        super.onResume();
        fragmentManager = getSupportFragmentManager();
        // LiveData ignores re-registering the same observer with the same owner, so observing on
        // each resume does not stack callbacks, and the subscription ends with the activity's
        // lifecycle.
        viewModel.position.observe(this, this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e("Main ", "onDestroy()");
        // The identity check stops an older instance's destruction from clearing a manager that a
        // newer instance has already stored.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Log.e("Main ", "onStop()");
    }



    @Override
    public void onPause()
    {
        super.onPause();
        Log.e("Main ", "onPause()");
    }

    @Override
    public void onBackPressed()
    {
       // Each overlay added in onChanged is a back-stack entry, so Back removes the newest one
       // first. Only with an empty stack does the activity finish with a slide animation.
       if(fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched before the views are bound, because onResume reads its
        // position LiveData and would fail on a null field.
        viewModel = new ViewModelProvider(this).get(StatusMediaViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.status_saver);
        binding.closeButton.setOnClickListener(new StatusCloseListener(this));
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // A fresh pager adapter is created on every start, so returning to the screen rebuilds its
        // tabs.
        StatusPagerAdapter mPagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation finishes with the same slide animation as Back, and the item is still
        // handed to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    // Adds or removes an overlay fragment depending on the posted position value
    @Override
    public void onChanged(Object o) {
        // The cast expects the position LiveData to post Integer values. Null is skipped, and
        // values outside 1 to 4 do nothing.
        Integer value = (Integer)o;
        if(value != null) {
            switch (value) {
                case 1:
                    // Checking the tag first means a repeated post of 1 adds no second video
                    // overlay while one is attached.
                    StatusVideosFragment frag_1 = (StatusVideosFragment) fragmentManager.findFragmentByTag("video_frag");
                    if (frag_1 == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(
                                fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.add(binding.fragmentContainer.getId(), new StatusVideosFragment(), "video_frag");
                        transaction.addToBackStack("video_frag");
                        transaction.commit();
                    }
                    break;
                case 2:
                    // Same as case 1, but it builds a StatusImagesTabFragment under the image_frag
                    // tag.
                    StatusImagesTabFragment fragment = (StatusImagesTabFragment) fragmentManager.findFragmentByTag("image_frag");
                    if (fragment == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(
                                fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.add(binding.fragmentContainer.getId(), new StatusImagesTabFragment(), "image_frag");
                        transaction.addToBackStack("image_frag");
                        transaction.commit();
                    }
                    break;

                case 3:
                    StatusVideosFragment frag_3 = (StatusVideosFragment) fragmentManager.findFragmentByTag("video_frag");
                    // Only an attached and visible video overlay is removed. If it is missing or
                    // hidden, nothing changes.
                    if (frag_3 != null && frag_3.isVisible()) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.remove(frag_3);
                        // popBackStackImmediate reverses the topmost back-stack entry at once, and
                        // the separate remove transaction is then committed after it.
                        fragmentManager.popBackStackImmediate();
                        transaction.commit();
                    }
                    break;

                case 4:
                    // Mirrors case 3 for the image_frag overlay, with the same visibility check
                    // and the same order of pop then commit.
                    StatusImagesTabFragment frag_4 = (StatusImagesTabFragment) fragmentManager.findFragmentByTag("image_frag");
                    if (frag_4 != null && frag_4.isVisible()) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.remove(frag_4);
                        fragmentManager.popBackStackImmediate();
                        transaction.commit();
                    }
                    break;
            }
        }
    }
}
