/*
 * Plays the videos held by the activity-wide MainModel in an ExoPlayer view, starting at its
 * selected index, through an ExoPlayerModel that holds the player and its loader. Above API 23 the
 * player is started in onStart and released in onStop; at 23 or below this happens in onResume and
 * onPause. onResume also binds the view to the loader's player, registers a PlayerStateObserver on
 * the model's loading value, and wires the back and floating menu buttons.
 */
package app.video.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.util.Util;
import app.databinding.VideoFragBinding;
import app.media.model.ExoPlayerModel;
import app.media.model.MainModel;

public class VideoPlayerFragment extends Fragment {
	/**
	 * Starts false and is flipped by PlayerControlsToggleListener to show or hide the share and
	 * delete buttons.
	 */
	public boolean controlsVisible = false;
	/**
	 * Read by VideoBackClickListener to pop the back stack.
	 */
	public FragmentManager fragmentManager;
	public VideoFragBinding binding;
	public MainModel sharedViewModel;
	public ExoPlayerModel viewModel;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.binding = VideoFragBinding.inflate(layoutInflater, viewGroup, false);
		this.fragmentManager = requireActivity().getSupportFragmentManager();
		return this.binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle bundle) {
		this.viewModel = new ViewModelProvider(this).get(ExoPlayerModel.class);
		super.onCreate(bundle);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume. When Util.SDK_INT is 23 or less, the player lives between onResume and
		// onPause; above 23, it lives between onStart and onStop.
		if (Util.SDK_INT <= 23) {
			this.viewModel.releasePlayer();
		}
	}

	@Override
	@SuppressLint({"QueryPermissionsNeeded"})
	public void onResume() {
		super.onResume();
		this.binding.playerView.setSystemUiVisibility(4871);
		// Above 23, onStart has already called playMedia, so here it runs again only if
		// viewModel.player is still null.
		if (Util.SDK_INT <= 23 || this.viewModel.player == null) {
			// selection.getValue() is unboxed without a null check, so it must hold a value before this
			// screen resumes.
			this.viewModel.playMedia(this.sharedViewModel.videos.getValue(), this.sharedViewModel.selection.getValue().intValue());
		}
		// Rebinds the view to the loader's player, replacing the one set in onViewCreated from
		// viewModel.player.
		this.binding.playerView.setPlayer(this.viewModel.loader.getPlayer());
		this.binding.fab.setOnClickListener(new VideoBackClickListener(this));
		// Removing first leaves exactly one PlayerStateObserver after repeated resumes.
		this.viewModel.loading.removeObservers(this);
		this.viewModel.loading.observe(this, new PlayerStateObserver(this));
		this.binding.fabMenu.fabSetting.setOnClickListener(new PlayerControlsToggleListener(this));
		this.binding.fabMenu.fabDelete.setOnClickListener(new PlayerSecondaryClickListener(this));
		this.binding.fabMenu.fabShare.setOnClickListener(new PlayerPrimaryClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		if (Util.SDK_INT > 23) {
			// As in onResume, selection is unboxed here without a null check.
			this.viewModel.playMedia(this.sharedViewModel.videos.getValue(), this.sharedViewModel.selection.getValue().intValue());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("VideoFragment ", "onStop()");
		if (Util.SDK_INT > 23) {
			this.viewModel.releasePlayer();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Set here, before onStart and onResume read videos and selection from it.
		this.sharedViewModel = new ViewModelProvider(requireActivity()).get(MainModel.class);
		this.binding.playerView.setPlayer(this.viewModel.player);
	}
}
