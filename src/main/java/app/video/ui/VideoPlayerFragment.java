/*
 * Plays the shared image list as a full-screen playlist with a back button and a floating menu.
 * The player lives in a fragment-scoped PlayerModel and is built from the activity-scoped
 * MainModel's images and page index. On newer platforms it is prepared in onStart and released in
 * onStop; up to API 23 this happens in onResume and onPause. onResume also hides the system bars,
 * attaches the player to the view and wires the click listeners.
 */
package app.video.ui;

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
import app.status.model.MainModel;
import app.status.model.PlayerModel;

public class VideoPlayerFragment extends Fragment {

    public PlayerModel playerViewModel;
    public MainModel sharedViewModel;
    public VideoFragBinding binding;
    /**
     * Captured from the host activity in onCreateView so that BackClickListener can pop the back
     * stack.
     */
    public FragmentManager fragmentManager;
    /**
     * Open state of the floating menu, flipped by ControlsToggleClickListener.
     */
    public boolean controlsVisible = false;
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			     Bundle savedInstanceState) {
	binding = VideoFragBinding.inflate(inflater, container,
					   false);
	fragmentManager = requireActivity().getSupportFragmentManager();
	return binding.getRoot();
    }

    @SuppressLint("QueryPermissionsNeeded")
    public void onResume() {
	super.onResume();
	// Hides the status and navigation bars and lays the view out behind them. The sticky immersive
	// flag lets a swipe show the bars briefly without clearing these flags.
	binding.playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
						 View.SYSTEM_UI_FLAG_FULLSCREEN |
						 View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
						 View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
						 View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
						 View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	// Up to API 23 the player is prepared here and released in onPause;
	// newer versions use onStart and onStop instead.
	if(Util.SDK_INT <= 23 || playerViewModel.player == null) {
		// The null check means that on newer platforms the playlist is also prepared here whenever
		// the model has no player.
		playerViewModel.playList(sharedViewModel.images.getValue(),
					 sharedViewModel.pageIndex.getValue());
	}
	binding.playerView.setPlayer(playerViewModel.playerHolder.player);
	binding.fab.setOnClickListener(new BackClickListener(this));
	playerViewModel.isPlaying.removeObservers(this);
	playerViewModel.isPlaying.
		observe(this, new PlaybackStateObserver(this));
	binding.fabMenu.fabSetting
		.setOnClickListener(new ControlsToggleClickListener(this));
	// The listeners, and the isPlaying observer above, are replaced with fresh instances on every
	// resume; the previous isPlaying observer is removed first.
	binding.fabMenu.fabShare.setOnClickListener(new NextClickListener(this));
	binding.fabMenu.fabDelete.setOnClickListener(new PrevClickListener(this));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
	// Makes an early attach from the model's player field; onResume attaches playerHolder.player
	// later.
	binding.playerView.setPlayer(playerViewModel.player);
    }

    public void onAttach(Context context) {
	super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	playerViewModel = new ViewModelProvider(this).get(PlayerModel.class);
	// Because it is activity-scoped, images and pageIndex come from whichever screen of this
	// activity stored them.
	sharedViewModel = new ViewModelProvider(requireActivity()).get(MainModel.class);
    }

    public void onDestroy() {
	super.onDestroy();
    }

    public void onDestroyView() {
	super.onDestroyView();
    }

    public void onDetach() {
	super.onDetach();
    }

    public void onPause() {
	super.onPause();
	if(Util.SDK_INT <= 23) {
	    playerViewModel.releasePlayer();
	}
    }

    public void onStart() {
	super.onStart();
	if(Util.SDK_INT > 23) {
	    // Rebuilds the playlist each time the fragment becomes visible, starting at the shared
	    // page index.
	    playerViewModel.playList(sharedViewModel.images.getValue(),
				     sharedViewModel.pageIndex.getValue());
	}
    }

    public void onStop() {
	super.onStop();
	Log.e("VideoFragment ", "onStop()");
	if(Util.SDK_INT > 23) {
	    playerViewModel.releasePlayer();
	}
    }
}
