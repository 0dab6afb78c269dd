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

import c.r.i0;

import e.e.a.b.f1.z;
import app.databinding.VideoFragBinding;
import app.media.model.ExoPlayerModel;
import app.media.model.MainModel;

/**
 * Video player screen. It plays sharedViewModel.videos, starting at the shared selection.
 */
public class VideoPlayerFragment extends Fragment {
	public boolean controlsVisible = false;
	public FragmentManager fragmentManager;
	public VideoFragBinding binding;
	public MainModel sharedViewModel;
	public ExoPlayerModel viewModel;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.binding = VideoFragBinding.inflate(layoutInflater, viewGroup, false);
		this.fragmentManager = requireActivity().getSupportFragmentManager();
		return this.binding.root;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// viewModel is assigned before super.onCreate runs.
		this.viewModel = new i0(this).a(ExoPlayerModel.class);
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
		// Paired with onResume. When z.a_4 is 23 or less, the player lives between onResume and
		// onPause; above 23, it lives between onStart and onStop.
		if (z.a_4 <= 23) {
			this.viewModel.releasePlayer();
		}
	}

	@Override
	@SuppressLint({"QueryPermissionsNeeded"})
	public void onResume() {
		super.onResume();
		this.binding.playerView.setSystemUiVisibility(4871);
		// Above 23, this still starts playback when no player is present.
		if (z.a_4 <= 23 || this.viewModel.player == null) {
			// selection.d() is unboxed without a null check, so it must hold a value before this
			// screen resumes.
			this.viewModel.playMedia(this.sharedViewModel.videos.d(), this.sharedViewModel.selection.d().intValue());
		}
		this.binding.fab.setOnClickListener(new VideoBackClickListener(this));
		this.viewModel.loading.e(this, new PlayerStateObserver(this));
		this.binding.fabMenu.toggleButton.setOnClickListener(new PlayerControlsToggleListener(this));
		this.binding.fabMenu.secondaryButton.setOnClickListener(new PlayerSecondaryClickListener(this));
		this.binding.fabMenu.primaryButton.setOnClickListener(new PlayerPrimaryClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		if (z.a_4 > 23) {
			this.viewModel.playMedia(this.sharedViewModel.videos.d(), this.sharedViewModel.selection.d().intValue());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("VideoFragment ", "onStop()");
		if (z.a_4 > 23) {
			this.viewModel.releasePlayer();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Set here because onStart and onResume both read it, and both run after onViewCreated.
		this.sharedViewModel = new i0(requireActivity()).a(MainModel.class);
		this.binding.playerView.h(this.viewModel.player);
	}
}
