/*
 * Hosts the music screen: a tabbed pager from HomePagerAdapter built in onStart and a container
 * where AudioListFragment and MusicListFragment overlays are stacked. onChanged maps integer
 * values onto those overlays: 1 and 3 add and remove the music_frag overlay, and 2 and 4 do the
 * same for recording_frag. Each add is recorded on the back stack, which onBackPressed pops before
 * leaving the activity. The static fragmentManager is kept current by onCreate and onResume and
 * cleared in onDestroy only while it still belongs to this instance.
 */
package com.bravalia.allinone.onlineshopping.files.music.activity;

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
import app.home.ui.HomePagerAdapter;
import audio.list.ui.AudioListFragment;
import audio.list.ui.MusicListFragment;
import app.music.ui.BackClickListener;
import audio.list.viewmodel.MessengerAudioViewModel;
import app.util.AppUtils;

import com.bravalia.allinone.onlineshopping.R;

public class MusicActivity extends AppCompatActivity implements Observer
{
    /**
     * Shared across instances: it holds the manager of whichever instance last ran onCreate or
     * onResume, and it becomes null once that instance is destroyed.
     */
    public static FragmentManager fragmentManager;
    public MainBinding binding;

    @Override
    public void onResume()
    {
        super.onResume();
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e("Main ", "onDestroy()");
        // Comparing identities keeps a newer instance's stored manager from being cleared when an
        // older instance is destroyed afterwards.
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
       // Overlays pushed by onChanged are on this back stack, so each Back press closes one of
       // them. Only when the stack is empty does the activity finish with a slide animation.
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
        // Asking the provider with this activity as owner scopes the view model to the activity,
        // so any later request with the same owner and class gets this same instance.
        MessengerAudioViewModel viewModel = new ViewModelProvider(this).get(MessengerAudioViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.music);
        binding.closeButton.setOnClickListener(new BackClickListener(this));
        fragmentManager = getSupportFragmentManager();
    }


    @SuppressWarnings({"unchecked"})
    @Override
    public void onStart()
    {
        super.onStart();
        // The pager adapter is recreated on every start, so the tabs are rebuilt each time the
        // activity becomes visible again.
        HomePagerAdapter mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation finishes with the same slide animation as Back, and the item still goes to
        // the superclass afterwards.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    // Adds or removes an overlay fragment depending on the posted position value
    @Override
    public void onChanged(Object o) {
        // The cast expects Integer values only. Null is skipped, and values outside 1 to 4 fall
        // through the switch with no effect.
        Integer value = (Integer)o;
        if(value != null) {
            switch (value) {
                case 1:
                    // The tag lookup makes a repeated post of 1 a no-op while the music_frag
                    // overlay is still attached.
                    AudioListFragment frag_1 = (AudioListFragment) fragmentManager.findFragmentByTag("music_frag");
                    if (frag_1 == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(
                                fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.add(binding.fragmentContainer.getId(), new AudioListFragment(), "music_frag");
                        transaction.addToBackStack("music_frag");
                        transaction.commit();
                    }
                    break;
                case 2:
                    // Works like case 1 for the recording_frag tag, which holds a
                    // MusicListFragment rather than an AudioListFragment.
                    MusicListFragment fragment = (MusicListFragment) fragmentManager.findFragmentByTag("recording_frag");
                    if (fragment == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(
                                fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.add(binding.fragmentContainer.getId(), new MusicListFragment(), "recording_frag");
                        transaction.addToBackStack("recording_frag");
                        transaction.commit();
                    }
                break;
                case 3:
                    AudioListFragment frag_3 = (AudioListFragment) fragmentManager.findFragmentByTag("music_frag");
                    // Removal happens only when the overlay exists and is visible. A hidden or
                    // absent music_frag leaves the stack untouched.
                    if (frag_3 != null && frag_3.isVisible()) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.remove(frag_3);
                        // popBackStackImmediate reverses the topmost back-stack entry
                        // synchronously, and the separate remove transaction is then committed.
                        fragmentManager.popBackStackImmediate();
                        transaction.commit();
                    }
                break;
                case 4:
                    // Mirrors case 3 for the recording_frag overlay, with the same visibility
                    // check and the same order of pop then commit.
                    MusicListFragment frag_4 = (MusicListFragment) fragmentManager.findFragmentByTag("recording_frag");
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
