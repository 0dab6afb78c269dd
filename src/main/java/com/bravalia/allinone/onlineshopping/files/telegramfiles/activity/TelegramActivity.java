package com.bravalia.allinone.onlineshopping.files.telegramfiles.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.k.e_2;
import c.p.c.j_2;
import c.r.i0;
import c.r.v;

import com.app.common.util.AppUtils;
import com.bravalia.allinone.onlineshopping.R;
import app.databinding.MainBinding;
import app.files.adapters.TelegramPagerAdapter;
import app.video.ui2.VideoListFragment;
import app.video.ui2.VideoPagerFragment;
import app.video.ui2.VideoPlayerFragment;
import app.media.model.MainModel;

/**
 * pageIndex values arrive in d: 1 to 3 add a fragment, and 4 to 6 hide the matching one.
 */
public class TelegramActivity extends AppCompatActivity implements v {

    public MainModel viewModel;
    public MainBinding binding;
    /**
     * Static, so it refers to the manager of the most recently created instance; d and
     * onBackPressed use it, which needs onCreate to have run first.
     */
    public static FragmentManager fragmentManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new i0(this).a(MainModel.class);

        binding = e_2.e(this, R.layout.activity_status);
        binding.titleText.setText(R.string.telegram);
        binding.closeButton.setOnClickListener(new TelegramCloseListener(this));

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void d(Object o) {
        // A null value or any number outside 1 to 6 does nothing.
        Integer index = (Integer) o;
        if (index != null) {
            switch (index) {
                case 1: {
                    // A new fragment is added only when nothing is found under the tag, so
                    // repeated 1 values do not stack copies; the same tag also names the back
                    // stack entry below.
                    VideoPlayerFragment tFragment = (VideoPlayerFragment) fragmentManager.F("video_frag");

                    if (tFragment == null) {
                        j_2 ft = AppUtils.beginAnimatedTransaction(fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        ft.g(binding.fragmentContainer.getId(), new VideoPlayerFragment(), "video_frag", 1);
                        ft.c("video_frag");
                        ft.d();
                    }

                    break;
                }

                // "image_frag" holds a VideoPagerFragment and "teledoc_frag" a VideoListFragment;
                // the casts in cases 5 and 6 must match these classes or they throw
                // ClassCastException.
                case 2: {
                    VideoPagerFragment tFragment = (VideoPagerFragment) fragmentManager.F("image_frag");

                    if (tFragment == null) {
                        j_2 ft = AppUtils.beginAnimatedTransaction(fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);
                        ft.g(binding.fragmentContainer.getId(), new VideoPagerFragment(), "image_frag", 1);
                        ft.c("image_frag");
                        ft.d();
                    }
                    break;
                }

                case 3: {
                    VideoListFragment tFragment = (VideoListFragment) fragmentManager.F("teledoc_frag");

                    if (tFragment == null) {

                        j_2 ft = AppUtils.beginAnimatedTransaction(fragmentManager,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        ft.g(binding.fragmentContainer.getId(), new VideoListFragment(), "teledoc_frag", 1);
                        ft.c("teledoc_frag");
                        ft.d();
                    }
                    break;
                }

                // Only a visible fragment is hidden, using the left-to-right pair of the
                // animations that added it.
                case 4: {
                    Fragment tFragment = (VideoPlayerFragment) fragmentManager.F("video_frag");
                    if (tFragment != null) {
                        if (tFragment.isVisible()) {

                            j_2 fragmentTransaction = new j_2(fragmentManager);
                            fragmentTransaction.i(R.anim.enter_from_left, R.anim.exit_to_right);
                            fragmentTransaction.h(tFragment);
                            fragmentManager.U();
                            fragmentTransaction.d();
                        }
                    }
                    break;
                }

                case 5: {
                    Fragment tFragment = (VideoPagerFragment) fragmentManager.F("image_frag");
                    if (tFragment != null) {
                        if (tFragment.isVisible()) {

                            j_2 fragmentTransaction = new j_2(fragmentManager);
                            fragmentTransaction.i(R.anim.enter_from_left, R.anim.exit_to_right);
                            fragmentTransaction.h(tFragment);
                            fragmentManager.U();
                            fragmentTransaction.d();
                        }
                    }
                    break;
                }

                case 6: {
                    Fragment tFragment = (VideoListFragment) fragmentManager.F("teledoc_frag");
                    if (tFragment != null) {
                        if (tFragment.isVisible()) {

                            j_2 fragmentTransaction = new j_2(fragmentManager);
                            fragmentTransaction.i(R.anim.enter_from_left, R.anim.exit_to_right);
                            fragmentTransaction.h(tFragment);
                            fragmentManager.U();
                            fragmentTransaction.d();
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
        // A new adapter is set on every start, and the tab layout is linked only after the pager
        // has it.
        TelegramPagerAdapter myPagerAdapter = new TelegramPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myPagerAdapter);

        binding.tabLayout.o(binding.viewPager);
    }

    @Override
    public void onResume() {

        super.onResume();
        viewModel.pageIndex.e(this, this);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Logged at error level under the tag "Main " with a trailing space, which log filters
        // must include.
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

        // super.onOptionsItemSelected still runs after finishing for the home item.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        // While H() is above zero, back runs V() and the activity stays open; only otherwise is it
        // finished with the slide animation.
        if (fragmentManager.H() > 0) {

            fragmentManager.V();

        } else {

            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

}
