/*
 * Shows a paged view of images from a PhotoFlagModel, opened at the item selected in the
 * activity-wide MainModel. The adapter is built in onViewCreated and attached in onStart. A
 * PagerListObserver registered in onResume keeps it current, and onResume also moves the pager to
 * the selection and wires the back and floating menu buttons. The activity's fragment manager is
 * kept in a static field so BackClickListener can reach it, and onDestroyView clears it.
 */
package app.video.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImageFragBinding;
import app.files.adapters.ImagePagerAdapter;
import app.media.model.MainModel;
import app.media.model.PhotoFlagModel;

public class VideoPagerFragment extends Fragment implements
		View.OnTouchListener {
	/**
	 * Static, so it outlives any one instance. It is set in onCreateView and cleared in
	 * onDestroyView only while it still matches this activity's manager.
	 */
	public static FragmentManager fragmentManager;
	public ImagePagerAdapter adapter;
	public ImageFragBinding binding;
	/**
	 * Starts false and is flipped only by ControlsToggleListener, which shows or hides the share
	 * and delete buttons.
	 */
	public boolean controlsVisible = false;
	public MainModel sharedViewModel;
	public PhotoFlagModel viewModel;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.binding = ImageFragBinding.inflate(layoutInflater, viewGroup, false);
		fragmentManager = requireActivity().getSupportFragmentManager();
		return this.binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.viewModel = new ViewModelProvider(this).get(PhotoFlagModel.class);
		this.sharedViewModel = new ViewModelProvider(requireActivity()).get(MainModel.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// A manager stored from a different activity is left as it is.
		if (fragmentManager == requireActivity().getSupportFragmentManager()) {
			fragmentManager = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	@SuppressLint({"QueryPermissionsNeeded"})
	public void onResume() {
		super.onResume();
		this.viewModel.images.removeObservers(this);
		this.viewModel.images.observe(this, new PagerListObserver(this));
		ViewPager pager;
		int position;
		// With no selection the pager starts at page 0; a selection of 4 opens page 4. onStart has
		// already set the adapter, so the pager has pages to move to.
		if (this.sharedViewModel.selection.getValue() != null) {
			pager = this.binding.imagePager;
			position = this.sharedViewModel.selection.getValue().intValue();
		} else {
			pager = this.binding.imagePager;
			position = 0;
		}
		pager.setCurrentItem(position);
		this.binding.fab.setOnClickListener(new BackClickListener(this));
		this.binding.fabMenu.fabSetting.setOnClickListener(new ControlsToggleListener(this));
		this.binding.fabMenu.fabDelete.setOnClickListener(new PagerSecondaryClickListener(this));
		this.binding.fabMenu.fabShare.setOnClickListener(new PagerPrimaryClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		this.binding.imagePager.setAdapter(this.adapter);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		this.adapter = new ImagePagerAdapter(this.viewModel.images.getValue(), getLayoutInflater());
	}

	@Override
	@SuppressLint({"ClickableViewAccessibility"})
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}
}
