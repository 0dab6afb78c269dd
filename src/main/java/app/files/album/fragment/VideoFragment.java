package app.files.album.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;
import com.google.android.exoplayer2.util.Util;

import app.databinding.VideoFragBinding;
import app.files.FileUtils;
import app.files.album.viewmodel.MediaCountViewModel;
import app.files.album.viewmodel.VideoListViewModel;
import app.files.album.viewmodel.VideoPlayerViewModel;

import java.io.File;
import java.util.List;

/**
 * Video player over the activity's video list, started at MediaCountViewModel.selectedIndex. The
 * fab closes it; the fab menu shares or deletes the playing video.
 */
public class VideoFragment extends Fragment {
    public VideoFragBinding binding;
    public VideoPlayerViewModel viewModel;
    public MediaCountViewModel sharedViewModel;
    public boolean controlsVisible = false;

    public VideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player lives in a fragment-scoped model; the list and the index in the activity's.
        viewModel = new ViewModelProvider(this).get(VideoPlayerViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MediaCountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoFragBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is started here and released in onStop.
        if (Util.SDK_INT > 23) {
            startPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23 || viewModel.repository.player == null) {
            startPlayer();
        }
        binding.fab.setOnClickListener(view -> {
            requireActivity().getSupportFragmentManager().popBackStackImmediate();
            requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        });
        binding.fabMenu.fabSetting.setOnClickListener(view -> {
            controlsVisible = !controlsVisible;
            int visibility = controlsVisible ? View.VISIBLE : View.INVISIBLE;
            binding.fabMenu.layoutFabShare.setVisibility(visibility);
            binding.fabMenu.layoutFabDelete.setVisibility(visibility);
            binding.fabMenu.fabSetting.setImageResource(controlsVisible ? R.drawable.ic_close_black_24dp : R.drawable.ic_settings_fab);
        });
        binding.fabMenu.fabShare.setOnClickListener(view -> shareCurrent());
        binding.fabMenu.fabDelete.setOnClickListener(view -> deleteCurrent());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            viewModel.releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            viewModel.releasePlayer();
        }
    }

    /**
     * Builds the playlist from the activity's list and hands the player to the view.
     */
    public void startPlayer() {
        List<Uri> uris = sharedViewModel.videoUris.getValue();
        if (uris == null) {
            return;
        }
        Integer index = sharedViewModel.selectedIndex.getValue();
        viewModel.playPlaylist(uris, index != null ? index : 0);
        binding.playerView.setPlayer(viewModel.repository.player);
    }

    /**
     * The file of the video the player is on, or null when there is none.
     */
    public File currentFile() {
        List<Uri> uris = sharedViewModel.videoUris.getValue();
        if (uris == null || viewModel.repository.player == null) {
            return null;
        }
        int index = viewModel.repository.player.getCurrentWindowIndex();
        if (index < 0 || index >= uris.size()) {
            return null;
        }
        return new File(String.valueOf(uris.get(index).getPath()));
    }

    public void shareCurrent() {
        File file = currentFile();
        if (file == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), "com.bravalia.allinone.onlineshopping.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void deleteCurrent() {
        File file = currentFile();
        if (file == null) {
            return;
        }
        if (FileUtils.deleteFile(requireContext(), file)) {
            Toast.makeText(requireContext(), "Video successfully deleted.", Toast.LENGTH_SHORT).show();
            // The activity's model (code 4) and the grid's (code 1) reload the video list, then the player closes.
            MediaCountViewModel.handler.sendMessage(MediaCountViewModel.handler.obtainMessage(4));
            VideoListViewModel.handler.sendMessage(VideoListViewModel.handler.obtainMessage(1));
            requireActivity().getSupportFragmentManager().popBackStackImmediate();
        } else {
            Toast.makeText(requireContext(), "Video not deleted.", Toast.LENGTH_LONG).show();
        }
    }
}
