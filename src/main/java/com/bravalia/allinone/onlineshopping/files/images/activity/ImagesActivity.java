/*
 * Hosts the image screen: a tabbed pager built in onStart and a container where
 * GalleryPagerFragment overlays are stacked. From onResume the activity observes the MainModel
 * position LiveData, and each posted value reaches onChanged. Values 1 and 2 add a tagged overlay
 * on the back stack, and 3 removes the visible image overlay. The static fragmentManager is
 * refreshed in onCreate and onResume and cleared in onDestroy only while it still belongs to this
 * instance. onBackPressed pops that back stack before it leaves the activity.
 */
package com.bravalia.allinone.onlineshopping.files.images.activity;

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
import app.gallery.adapter.TabPagerAdapter;
import app.gallery.fragment.AlbumsFragment;
import app.gallery.fragment.GalleryPagerFragment;
import app.gallery.listener.ImagesBackClickListener;
import app.viewmodel.MainModel;
import app.util.AppUtils;

import com.bravalia.allinone.onlineshopping.R;

@SuppressWarnings({"unchecked"})
public class ImagesActivity extends AppCompatActivity implements Observer
{
    public MainBinding binding;
    public MainModel viewModel;
    // Shared across instances: it holds the manager of whichever instance last ran onCreate or
    // onResume, and it becomes null once that instance is destroyed.
    public static FragmentManager fragmentManager;


    @Override
    public void onResume()
    {
        super.onResume();
        fragmentManager = getSupportFragmentManager();
        // LiveData ignores a repeat registration of the same observer with the same owner, so
        // calling this on each resume does not duplicate callbacks, and the subscription ends with
        // the activity's lifecycle.
        viewModel.position.observe(this, this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e("Main ", "onDestroy()");
        // The identity check keeps a newer instance's stored manager from being wiped when an
        // older instance is destroyed later.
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
       // Overlays added in onChanged sit on this back stack, so Back first closes the top overlay.
       // Only when none are left does the activity finish with a slide animation.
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
        viewModel = new ViewModelProvider(this).get(MainModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.images);
        binding.closeButton.setOnClickListener(new ImagesBackClickListener(this));
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // A new pager adapter is built on every start, so coming back from the background rebuilds
        // the tabs.
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation closes the activity with the same slide animation as Back, and the item is
        // still passed on to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    // Adds or removes an overlay fragment depending on the posted position value
    @Override
    public void onChanged(Object o) {
        // The cast expects only Integer values. Null is ignored, and any value other than 1, 2 or
        // 3 changes nothing.
        Integer value = (Integer)o;
        if(value != null) {
            switch (value) {
                case 1:
                    // Looking up the tag first means a repeated post of 1 adds no second copy
                    // while the overlay exists.
                    GalleryPagerFragment frag_1 = (GalleryPagerFragment) fragmentManager.findFragmentByTag("album_image_frag");
                    if (frag_1 == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(
                                fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.add(binding.fragmentContainer.getId(), new GalleryPagerFragment(), "album_image_frag");
                        transaction.addToBackStack("album_image_frag");
                        transaction.commit();
                    }
                    break;
                case 2:
                    // Works like case 1 but under the tag image_frag, which is the only tag that
                    // case 3 removes.
                    GalleryPagerFragment fragment = (GalleryPagerFragment) fragmentManager.findFragmentByTag("image_frag");
                    if (fragment == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(
                                fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.add(binding.fragmentContainer.getId(), new GalleryPagerFragment(), "image_frag");
                        transaction.addToBackStack("image_frag");
                        transaction.commit();
                    }
                break;
                case 3:
                    // Only a visible image_frag overlay is removed here. The album_image_frag
                    // overlay from case 1 has no removal case and leaves only through the back
                    // stack.
                    GalleryPagerFragment frag_3 = (GalleryPagerFragment) fragmentManager.findFragmentByTag("image_frag");
                    if (frag_3 != null && frag_3.isVisible()) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.remove(frag_3);
                        // popBackStackImmediate reverses the most recent back-stack entry at once,
                        // and the separate remove transaction is then committed on its own.
                        fragmentManager.popBackStackImmediate();
                        transaction.commit();
                    }
                break;
            }
        }
    }
}
