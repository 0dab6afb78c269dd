/*
 * Hosts a tabbed pager of download categories and pushes or pops one full-screen fragment per
 * category in response to Integer codes from the MainModel selection LiveData. onCreate binds the
 * layout and wires the close button, onStart attaches FilesPagerAdapter to the ViewPager and links
 * the tab bar, and onResume subscribes this activity as the observer. Codes 1 to 4 add a tagged
 * fragment over fragmentContainer with a back-stack entry, and codes 5 to 8 remove the matching
 * fragment when it is visible. onBackPressed unwinds that back stack before it finishes the
 * activity.
 */
package com.bravalia.allinone.onlineshopping.files.downloads.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.MainBinding;
import app.online.shopping.core.files.downloads.adapter.FilesPagerAdapter;
import app.video.ui.ListFragment;
import app.video.ui.TabbedFragment;
import app.video.ui.VideoPlayerFragment;
import app.download.ui.BackClickListener;
import app.status.model.MainModel;
import audio.list.ui.AudioListFragment;
import app.util.AppUtils;

/**
 * Screen that shows the download tabs and opens or closes the per-type fragments as Integer codes
 * arrive in onChanged. The fragmentManager field is static, so all instances share whatever the most
 * recent onCreate stored.
 */
public class DownloadActivity extends AppCompatActivity implements Observer {

	public static FragmentManager fragmentManager;
	public MainBinding binding;
	public MainModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ViewModelProvider scoped to this activity hands back the same MainModel after a
		// configuration change, so the selection value outlives a rotation.
		viewModel = new ViewModelProvider(this).get(MainModel.class);
		binding = (MainBinding) DataBindingUtil.setContentView(this, R.layout.activity_status);
		binding.titleText.setText(R.string.download);
		binding.closeButton.setOnClickListener(new BackClickListener(this));
		// onChanged and onBackPressed read this static field, so both depend on onCreate having run first.
		fragmentManager = getSupportFragmentManager();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new adapter is built on every onStart, so coming back to the screen replaces the
		// previous adapter; it uses this instance's manager directly rather than the static field.
		binding.viewPager.setAdapter(new FilesPagerAdapter(getSupportFragmentManager()));
		// setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
		// selection in step.
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Another instance's onCreate may have replaced the shared static, or its onDestroy may
		// have nulled it, so this puts back this instance's manager before observing starts.
		fragmentManager = getSupportFragmentManager();
		// This runs on every resume. onChanged casts what it receives to Integer, so only Integer or null
		// values may arrive there.
		viewModel.selection.observe(this, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.e("Main ", "onPause()");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("Main ", "onStop()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("Main ", "onDestroy()");
		// The static is cleared only while it still points at this instance's manager, so
		// destroying an older instance leaves a newer instance's reference in place.
		if (fragmentManager == getSupportFragmentManager()) {
			fragmentManager = null;
		}
	}

	/*Show and hide fragment according to Integer received from MainModel*/
	@Override
	public void onChanged(Object object) {

		// Codes outside 1 to 8 match no case and do nothing.
		Integer position = (Integer) object;

		if (position != null) {

			switch (position) {
				// Each opening case looks up its tag first, so a repeated code, such as the last
				// value LiveData redelivers to a resubscribed observer, does not stack a second
				// copy.
				case 1: {
					VideoPlayerFragment videoPlayerFragment =
							(VideoPlayerFragment) fragmentManager.findFragmentByTag("video_frag");

					if (videoPlayerFragment == null) {
						FragmentTransaction fragmentTransaction = AppUtils.beginAnimatedTransaction(fragmentManager,
								R.anim.enter_from_right
								, R.anim.exit_to_left
								, R.anim.enter_from_left
								, R.anim.exit_to_right);
						videoPlayerFragment = new VideoPlayerFragment();

						// add rather than replace leaves the pager underneath in place, so popping
						// this entry reveals it again.
						fragmentTransaction.add(binding.fragmentContainer.getId(), videoPlayerFragment,
								"video_frag");

						// The entry carries the same name as the tag; onBackPressed pops it, which
						// reverses the add and removes the fragment.
						fragmentTransaction.addToBackStack("video_frag");
						fragmentTransaction.commit();
					}
					break;
				}

				case 2: {
					TabbedFragment imageLoaderFragment = (TabbedFragment) fragmentManager.findFragmentByTag("image_frag");

					if (imageLoaderFragment == null) {
						FragmentTransaction fragmentTransaction = AppUtils.beginAnimatedTransaction(fragmentManager,
								R.anim.enter_from_right
								, R.anim.exit_to_left
								, R.anim.enter_from_left
								, R.anim.exit_to_right);

						imageLoaderFragment = new TabbedFragment();

						fragmentTransaction.add(binding.fragmentContainer.getId(), imageLoaderFragment,
								"image_frag");

						fragmentTransaction.addToBackStack("image_frag");
						fragmentTransaction.commit();
					}
					break;
				}

				case 3: {
					AudioListFragment audioListFragment = (AudioListFragment) fragmentManager.findFragmentByTag("music_frag");

					if (audioListFragment == null) {
						FragmentTransaction fragmentTransaction = AppUtils.beginAnimatedTransaction(fragmentManager,
								R.anim.enter_from_right
								, R.anim.exit_to_left
								, R.anim.enter_from_left
								, R.anim.exit_to_right);

						audioListFragment = new AudioListFragment();

						fragmentTransaction.add(binding.fragmentContainer.getId(), audioListFragment,
								"music_frag");

						fragmentTransaction.addToBackStack("music_frag");
						fragmentTransaction.commit();
					}
					break;
				}

				// This document list is closed by code 7, while the music list opened by code 3 is
				// closed by code 8.
				case 4: {
					ListFragment listFragment = (ListFragment) fragmentManager.findFragmentByTag("document_frag");

					if (listFragment == null) {
						FragmentTransaction fragmentTransaction = AppUtils.beginAnimatedTransaction(fragmentManager,
								R.anim.enter_from_right
								, R.anim.exit_to_left
								, R.anim.enter_from_left
								, R.anim.exit_to_right);

						listFragment = new ListFragment();

						fragmentTransaction.add(binding.fragmentContainer.getId(), listFragment,
								"document_frag");

						fragmentTransaction.addToBackStack("document_frag");
						fragmentTransaction.commit();
					}
					break;
				}

				// The closing cases act only when the tagged fragment exists and isVisible returns
				// true; a hidden or absent fragment is left alone.
				case 5: {
					VideoPlayerFragment videoPlayerFragment =
							(VideoPlayerFragment) fragmentManager.findFragmentByTag("video_frag");

					if (videoPlayerFragment != null) {
						if (videoPlayerFragment.isVisible()) {
							// Only enter and exit animations are set here, unlike the four-id
							// helper used when opening.
							FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
							fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim
									.exit_to_right);
							fragmentTransaction.remove(videoPlayerFragment);
							// Pops the newest back-stack entry along with removing the fragment,
							// so the entry recorded by the add is not left for onBackPressed to
							// pop later; this relies on that entry being the top one.
							fragmentManager.popBackStack();
							fragmentTransaction.commit();
						}
					}
					break;
				}

				case 6: {
					TabbedFragment imageLoaderFragment = (TabbedFragment) fragmentManager.findFragmentByTag("image_frag");

					if (imageLoaderFragment != null) {
						if (imageLoaderFragment.isVisible()) {
							FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
							fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
							fragmentTransaction.remove(imageLoaderFragment);
							fragmentManager.popBackStack();
							fragmentTransaction.commit();
						}
					}
					break;
				}

				case 7: {
					ListFragment listFragment = (ListFragment) fragmentManager.findFragmentByTag("document_frag");
					if (listFragment != null) {
						if (listFragment.isVisible()) {
							FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
							fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
							fragmentTransaction.remove(listFragment);
							fragmentManager.popBackStack();
							fragmentTransaction.commit();
						}
					}
					break;
				}

				case 8: {
					AudioListFragment audioListFragment = (AudioListFragment) fragmentManager.findFragmentByTag("music_frag");
					if (audioListFragment != null) {
						if (audioListFragment.isVisible()) {
							FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
							fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
							fragmentTransaction.remove(audioListFragment);
							fragmentManager.popBackStack();
							fragmentTransaction.commit();
						}
					}
					break;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The activity closes only when getBackStackEntryCount() returns zero or less.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStackImmediate();
		} else {
			super.onBackPressed();
			finish();
			// Slides this screen out to the right as it closes.
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// android.R.id.home is the action-bar Up button; it closes the activity whatever the back
		// stack holds, and the super result is still returned.
		if (id == android.R.id.home) {
			finish();
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

		}

		return super.onOptionsItemSelected(item);
	}
}
