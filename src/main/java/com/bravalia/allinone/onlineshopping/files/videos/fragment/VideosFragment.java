package com.bravalia.allinone.onlineshopping.files.videos.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.VideoItemBinding;
import app.databinding.VideoListFragBinding;
import app.files.album.viewmodel.MediaCountViewModel;
import app.files.album.viewmodel.VideoListViewModel;
import app.util.AppUtils;

import java.util.List;

/**
 * Grid of all videos. A tap sends the index (3) and then the show-player code (2) to the
 * activity's MediaCountViewModel.
 */
public class VideosFragment extends Fragment {
    public VideoListFragBinding binding;
    public VideoGridAdapter adapter;
    public VideoListViewModel viewModel;

    public VideosFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoListFragBinding.inflate(inflater, container, false);
        binding.noStatusText.setText(R.string.no_video_available);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VideoGridAdapter(getLayoutInflater(), viewModel.videoUris.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.videoGrid.setAdapter(adapter);
        if (adapter.getCount() <= 0) {
            binding.videoGrid.setVisibility(View.GONE);
            binding.noStatusText.setVisibility(View.VISIBLE);
        } else {
            binding.noStatusText.setVisibility(View.GONE);
            binding.videoGrid.setVisibility(View.VISIBLE);
        }
        binding.videoGrid.setEmptyView(binding.noStatusText);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.videoUris.removeObservers(this);
        viewModel.videoUris.observe(this, list -> {
            adapter.uris = list;
            adapter.notifyDataSetChanged();
        });
        binding.videoGrid.setOnItemClickListener((adapterView, view, position, id) -> openPlayer(position));
    }

    /**
     * Index first, so the player starts at the tapped video.
     */
    public static void openPlayer(int position) {
        AppUtils.sendMessage(position, MediaCountViewModel.handler, 3);
        AppUtils.sendMessage(2, MediaCountViewModel.handler, 2);
    }

    /**
     * Grid of video thumbnails; a null list counts as empty.
     */
    public static class VideoGridAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public List<Uri> uris;

        public VideoGridAdapter(LayoutInflater inflater, List<Uri> uris) {
            this.inflater = inflater;
            this.uris = uris;
        }

        @Override
        public int getCount() {
            return uris != null ? uris.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return uris != null ? uris.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VideoItemBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.video_grid_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (VideoItemBinding) convertView.getTag();
            }
            binding.setVideoUri(uris.get(position));
            binding.saveIcon.setVisibility(View.GONE);
            // The play button takes its own taps, so it opens the player the same way.
            binding.playButton.setOnClickListener(view -> openPlayer(position));
            return convertView;
        }
    }
}
