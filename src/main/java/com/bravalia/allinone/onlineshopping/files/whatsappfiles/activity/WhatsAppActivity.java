package com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import c.k.e_2;
import c.p.c.j_2;
import c.r.i0;
import c.r.v;

import com.bravalia.allinone.onlineshopping.R;

import app.files.browser.adapters.WhatsAppPagerAdapter;
import app.media.ui.ItemListFragment;
import app.media.ui.TabsFragment;
import app.media.ui.VideoPlayerFragment;
import app.media.viewmodel.MediaOverviewViewModel;
import app.databinding.MainBinding;
import app.ui.listener.FinishActivityListener;
import app.common.util.fragment.FragmentTransactions;

public class WhatsAppActivity extends AppCompatActivity implements v {

    public MediaOverviewViewModel viewModel;
    public MainBinding binding;
    public static FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new i0(this).a(MediaOverviewViewModel.class);
        binding = (MainBinding) e_2.e(this, R.layout.activity_status);
        binding.titleText.setText(R.string.whats_app);
        binding.closeButton.setOnClickListener(new FinishActivityListener(this));
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observes the event each time the activity resumes
        viewModel.selectedIndex.e(this, this);
    }

    @Override
    public void onBackPressed() {
        // Pops the fragment back stack first, if it has entries
        if (fragmentManager.H() > 0) {
            fragmentManager.V();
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
    }

    @Override
    public void onStart() {
        super.onStart();
        WhatsAppPagerAdapter adapter = new WhatsAppPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.o(binding.viewPager);
    }

    /**
     * Called when the observed event changes. Values 1 to 3 show the video, image and
     * document fragments, values 4 to 6 remove them again when they are visible.
     *
     * @param value update value
     */
    @Override
    public void d(Object value) {
        Integer integer = (Integer) value;
        if (integer == null) return;
        switch (integer) {
            case 1:
                VideoPlayerFragment primaryFragment = (VideoPlayerFragment) fragmentManager.F("video_frag");
                if (primaryFragment == null) {
                    j_2 ft = FragmentTransactions.beginAnimated(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.g(binding.fragmentContainer.getId(), new VideoPlayerFragment(), "video_frag", 1);
                    ft.c("video_frag");
                    ft.d();// Start the animated transition.
                }
                break;
            case 2:
                TabsFragment tabsFragment = (TabsFragment) fragmentManager.F("image_frag");

                if (tabsFragment == null) {
                    j_2 ft = FragmentTransactions.beginAnimated(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.g(binding.fragmentContainer.getId(), new TabsFragment(), "image_frag", 1);
                    ft.c("image_frag");
                    ft.d();// Start the animated transition.
                }
                break;
            case 3:
                ItemListFragment documentListFragment = (ItemListFragment) fragmentManager.F("document_frag");
                if (documentListFragment == null) {
                    j_2 ft = FragmentTransactions.beginAnimated(fragmentManager, R.anim
                            .enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.g(binding.fragmentContainer.getId(), new ItemListFragment(), "document_frag", 1);
                    ft.c("document_frag");
                    ft.d();// Start the animated transition.
                }
                // falls through: a visible video fragment is removed as well
            case 4:
                primaryFragment = (VideoPlayerFragment) fragmentManager.F("video_frag");
                if (primaryFragment != null && primaryFragment.isVisible()) {
                    j_2 ft = new j_2(fragmentManager);
                    ft.i(R.anim.enter_from_left, R.anim.exit_to_right); //Adds a page transition effect
                    ft.h(primaryFragment);
                    fragmentManager.U();
                    ft.d(); // Commits
                }
                break;
            case 5:
                tabsFragment = (TabsFragment) fragmentManager.F("image_frag");
                if (tabsFragment != null && tabsFragment.isVisible()) {
                    j_2 ft = new j_2(fragmentManager);
                    ft.i(R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.h(tabsFragment);
                    fragmentManager.U();
                    ft.d();
                }
                // falls through: a visible document fragment is removed as well
            case 6:
                documentListFragment = (ItemListFragment) fragmentManager.F("document_frag");
                if (documentListFragment != null && documentListFragment.isVisible()) {
                    j_2 ft = new j_2(fragmentManager);
                    ft.i(R.anim.enter_from_left, R.anim.exit_to_right);
                    ft.h(documentListFragment);
                    fragmentManager.U();
                    ft.d();
                }

        }
    }

}
