/*
 * Hosts the WhatsApp media screen: a tab pager built on every start, plus video player, tabbed
 * image and document list fragments pushed over it when the selected index in
 * MediaOverviewViewModel changes. The activity observes that index from onResume, and onChanged
 * maps each value to add or remove transactions on a static fragmentManager shared across
 * instances. Added fragments sit on the back stack under their tag, so the back key pops them one
 * at a time before the activity itself closes.
 */
package com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity;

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

import app.files.browser.adapters.WhatsAppPagerAdapter;
import app.media.ui.ItemListFragment;
import app.media.ui.TabsFragment;
import app.media.ui.VideoPlayerFragment;
import app.media.viewmodel.MediaOverviewViewModel;
import app.databinding.MainBinding;
import app.ui.listener.FinishActivityListener;
import app.util.AppUtils;

public class WhatsAppActivity extends AppCompatActivity implements Observer {

    public MediaOverviewViewModel viewModel;
    public MainBinding binding;
    /**
     * Shared across instances. It is set in onCreate and onResume, and cleared in onDestroy only
     * while it still belongs to the instance being destroyed.
     */
    public static FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MediaOverviewViewModel.class);
        binding = (MainBinding) DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.whats_app);
        binding.closeButton.setOnClickListener(new FinishActivityListener(this));
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume because another instance may have replaced the static value in
        // the meantime.
        fragmentManager = getSupportFragmentManager();
        // Observes the event each time the activity resumes
        viewModel.selectedIndex.observe(this, this);
    }

    @Override
    public void onBackPressed() {
        // Pops the fragment back stack first, if it has entries
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStackImmediate runs the pop before returning, so each back press removes one
            // stacked fragment; only with an empty stack does the activity finish with the slide
            // animation.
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
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        // Home finishes the activity, yet the item still goes to super, whose result is returned.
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
        // The identity check keeps a newer instance's manager in place when an older instance is
        // destroyed later.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every start, so the pager and tab titles are recreated after the activity
        // returns from the background.
        WhatsAppPagerAdapter adapter = new WhatsAppPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Called when the observed event changes. Values 1 to 3 show the video, image and
     * document fragments, values 4 to 6 remove them again when they are visible.
     *
     * @param value update value
     */
    @Override
    public void onChanged(Object value) {
        Integer integer = (Integer) value;
        // A null value is ignored. A non-Integer value throws ClassCastException on the cast
        // above, and values outside 1 to 6 do nothing.
        if (integer == null) return;
        switch (integer) {
            case 1:
                VideoPlayerFragment primaryFragment = (VideoPlayerFragment) fragmentManager.findFragmentByTag("video_frag");
                // Adding only when no fragment has the tag keeps repeated values from stacking
                // duplicates under one tag.
                if (primaryFragment == null) {
                    FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.add(binding.fragmentContainer.getId(), new VideoPlayerFragment(), "video_frag");
                    ft.addToBackStack("video_frag");
                    ft.commit();// Start the animated transition.
                }
                break;
            case 2:
                TabsFragment tabsFragment = (TabsFragment) fragmentManager.findFragmentByTag("image_frag");

                if (tabsFragment == null) {
                    FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.add(binding.fragmentContainer.getId(), new TabsFragment(), "image_frag");
                    ft.addToBackStack("image_frag");
                    ft.commit();// Start the animated transition.
                }
                break;
            case 3:
                ItemListFragment documentListFragment = (ItemListFragment) fragmentManager.findFragmentByTag("document_frag");
                if (documentListFragment == null) {
                    FragmentTransaction ft = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    // The tag "document_frag" is the one case 6 looks up to remove this fragment
                    // again.
                    ft.add(binding.fragmentContainer.getId(), new ItemListFragment(), "document_frag");
                    ft.addToBackStack("document_frag");
                    ft.commit();// Start the animated transition.
                }
                // falls through: a visible video fragment is removed as well
            case 4:
                // Reached by value 4 and also by value 3; with value 3 the document add is
                // committed first, so its transaction is queued ahead of this pop and remove.
                primaryFragment = (VideoPlayerFragment) fragmentManager.findFragmentByTag("video_frag");
                if (primaryFragment != null && primaryFragment.isVisible()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right); //Adds a page transition effect
                    ft.remove(primaryFragment);
                    // The pop of the top back-stack entry is queued before the remove, and both
                    // run asynchronously after this method returns.
                    fragmentManager.popBackStack();
                    ft.commit(); // Commits
                }
                break;
            case 5:
                tabsFragment = (TabsFragment) fragmentManager.findFragmentByTag("image_frag");
                // Removal happens only while the fragment is visible; a hidden fragment or a
                // missing tag leaves the stack unchanged.
                if (tabsFragment != null && tabsFragment.isVisible()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.remove(tabsFragment);
                    fragmentManager.popBackStack();
                    ft.commit();
                }
                // falls through: a visible document fragment is removed as well
            case 6:
                // Reached by value 6 and, through the fall-through, by value 5, so value 5 can
                // remove both the image and document fragments in one call.
                documentListFragment = (ItemListFragment) fragmentManager.findFragmentByTag("document_frag");
                if (documentListFragment != null && documentListFragment.isVisible()) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.remove(documentListFragment);
                    fragmentManager.popBackStack();
                    ft.commit();
                }

        }
    }

}
