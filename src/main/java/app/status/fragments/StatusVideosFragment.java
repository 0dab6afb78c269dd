package app.status.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.util.Util;

import app.databinding.VideoPagerFabBinding;
import app.status.viewmodel.StatusMediaViewModel;
import app.status.viewmodel.VideoPlayerViewModel;

/**
 * Main fragment to display the player of videos with FABs
 */
public class StatusVideosFragment extends Fragment  {

    //store the binding to the video item
    public VideoPagerFabBinding binding;

    //access to view model for view lifecycle
    public VideoPlayerViewModel videoViewModel;
    //access to shared view model
    public StatusMediaViewModel sharedViewModel;

    //whether the submenu is shown
    public boolean playing = false;
    //save reference to fragment manager for back stack
    public FragmentManager fragmentManager;


    //inflate the binding and keep the activity's fragment manager
    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = VideoPagerFabBinding.inflate(inflater, container, false);
        // This is kept per instance so that VideoBackClickListener can reach it.
        fragmentManager = requireActivity().getSupportFragmentManager();
        return binding.getRoot();
    }

    //set up the player view, the player and the click listeners
    @SuppressLint("QueryPermissionsNeeded") @Override public void onResume() {
        // The full-screen flags are reapplied on every resume. IMMERSIVE_STICKY lets revealed bars
        // hide again, and LAYOUT_STABLE keeps the layout steady meanwhile. When Util.SDK_INT is above M,
        // play here runs only if player is still null.
        super.onResume();

        //set options for showing the video player
        binding.videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        //start playback on api 23 and lower, or when there is no player yet
        if(Util.SDK_INT <= Build.VERSION_CODES.M || videoViewModel.player == null)
            videoViewModel.play(
                    sharedViewModel.videoList.getValue(),
                    sharedViewModel.index.getValue());
        binding.videoView.setPlayer(videoViewModel.videoLoader.player);

        //set click listener for the back arrow
        binding.backButton.setOnClickListener(new VideoBackClickListener(this));

        //monitor for loading state
        videoViewModel.loading.removeObservers(this);
        videoViewModel.loading.observe(this, new VideoPlayStateObserver(this));


        // The listeners are recreated on each resume, and each holds this fragment to reach
        // binding and the playing flag.
        binding.statusSubmenu.settingsFab.setOnClickListener(new VideoToggleClickListener(this));

        binding.statusSubmenu.shareFab.setOnClickListener(new VideoSecondOptionClickListener(this));

        binding.statusSubmenu.deleteFab.setOnClickListener(new VideoThirdOptionClickListener(this));

        binding.statusSubmenu.saveFab.setOnClickListener(new VideoFirstOptionClickListener(this));

    }

    //start playback on start for api 24 and higher
    @Override public void onStart() {
        super.onStart();
        // Play and release stay paired per branch. Above M (23), onStart plays and onStop
        // releases; at or below M, onResume plays and onPause releases. Change all four
        // comparisons together.
        if(Util.SDK_INT > Build.VERSION_CODES.M)
            videoViewModel.play(
                    sharedViewModel.videoList.getValue(),
                    sharedViewModel.index.getValue());
    }

    //release the player on stop for api 24 and higher
    @Override public void onStop() {
        super.onStop();
        Log.e("VideoFragment ", "onStop()");
        // This uses the same comparison as onStart, so every play there is matched by a release
        // here.
        if(Util.SDK_INT > Build.VERSION_CODES.M)
            videoViewModel.release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model's current player is handed to the view through setPlayer(). This runs before
        // onStart and onResume call play.
        binding.videoView.setPlayer(videoViewModel.player);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The view models are fetched before super.onCreate. videoViewModel is scoped to this
     * fragment; sharedViewModel is scoped to the activity, so videoList and index are shared
     * across its fragments.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        //create the video player view model
        videoViewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        //access shared view model
        sharedViewModel = new ViewModelProvider(requireActivity()).get(StatusMediaViewModel.class);

        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    //release the player on pause for api 23 and lower
    @Override public void onPause() {
        super.onPause();
        // This matches the onResume branch. Above M the player survives pause and is released only
        // in onStop.
        if(Util.SDK_INT <= Build.VERSION_CODES.M)
            videoViewModel.release();
    }
}
