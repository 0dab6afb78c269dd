/*
 * Plays a video list through VideoPlayerViewModel, starting at a position chosen elsewhere. The
 * list (documents) and the position (selectedMode) are read from the activity-scoped
 * MediaOverviewViewModel. Player setup and release depend on the API level: above 23 the player is
 * set up in onStart and released in onStop, and at 23 or below it is set up in onResume and
 * released in onPause. onResume also binds the player to the view, observes the playing state and
 * wires the back button and the floating menu.
 */
package app.media.ui;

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
import app.media.viewmodel.MediaOverviewViewModel;
import app.media.viewmodel.VideoPlayerViewModel;

public class VideoPlayerFragment extends Fragment {
    public VideoFragBinding binding;
    /**
     * Whether the floating menu is open. ControlsToggleClickListener reads and flips it.
     */
    public boolean controlsVisible;
    /**
     * Stored in onCreateView and used by VideoBackClickListener to leave the screen.
     */
    public FragmentManager fragmentManager;
    /**
     * Fragment-scoped, so the player it holds survives configuration changes but not the removal
     * of this fragment.
     */
    public VideoPlayerViewModel viewModel;
    public MediaOverviewViewModel sharedViewModel;

    public VideoPlayerFragment() {
        controlsVisible = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        VideoFragBinding inflate = VideoFragBinding.inflate(layoutInflater, viewgroup, false);
        binding = inflate;
        fragmentManager = requireActivity().getSupportFragmentManager();
        return inflate.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logged at error level on every stop.
        Log.e("VideoFragment ", "onStop()");
        if (Util.SDK_INT > 23) {
            viewModel.releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is started here and released in onStop; otherwise onResume/onPause handle it.
        if (Util.SDK_INT > 23) {
            // selectedMode must already hold a value, because intValue() is called on it directly.
            // For example, documents holding three videos and a selectedMode of 1 start playback
            // at the second one.
            viewModel.playFrom(sharedViewModel.documents.getValue(),
                    sharedViewModel.selectedMode.getValue().intValue());
        }
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onResume() {
        super.onResume();
        binding.playerView.setSystemUiVisibility(0x1307);
        // At API 23 or below this always runs. Above 23 it runs only when onStart left
        // viewModel.player null. For example, on API 30 with a player already built in onStart,
        // the call is skipped.
        if ((Util.SDK_INT <= 23 || viewModel.player == null)) {
            viewModel.playFrom(sharedViewModel.documents.getValue(),
                    sharedViewModel.selectedMode.getValue().intValue());
        }
        // The view is bound to repository.player after any playFrom call above, so it receives the
        // player as it stands now.
        binding.playerView.setPlayer(viewModel.repository.player);
        binding.fab.setOnClickListener(new VideoBackClickListener(this));
        // The fragment is the owner and these observers are not removed on pause, so clearing
        // first keeps a single PlayStateObserver across resumes.
        viewModel.playing.removeObservers(this);
        viewModel.playing.observe(this, new PlayStateObserver(this));
        binding.fabMenu.fabSetting.setOnClickListener(new ControlsToggleClickListener(this));
        binding.fabMenu.fabShare.setOnClickListener(new VideoFirstActionClickListener(this));
        binding.fabMenu.fabDelete.setOnClickListener(new VideoSecondActionClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Hands the view model's current player to the view through setPlayer(). Playback itself begins
        // later, in onStart or onResume.
        binding.playerView.setPlayer(viewModel.player);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // At API 23 or below, release pairs with the playFrom call in onResume.
        if (Util.SDK_INT <= 23) {
            viewModel.releasePlayer();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        // Activity-scoped, so this fragment sees the same documents and selectedMode that other
        // fragments of the activity set.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MediaOverviewViewModel.class);
        super.onCreate(savedInstanceState);
    }
}
