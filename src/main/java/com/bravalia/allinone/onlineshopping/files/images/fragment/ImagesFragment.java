package com.bravalia.allinone.onlineshopping.files.images.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImageListFragBinding;
import app.files.album.viewmodel.MediaCountViewModel;
import app.gallery.adapter.ImageGridAdapter;
import app.util.AppUtils;
import app.viewmodel.MainModel;
import app.viewmodel.RecentImagesModel;

/**
 * Grid of recent images for the album screen. A tap stores the index in the activity's MainModel
 * (code 3), which the image pager opens at, and sends code 1 (show the image pager) to
 * MediaCountViewModel.
 */
public class ImagesFragment extends Fragment {
    public ImageListFragBinding binding;
    public ImageGridAdapter adapter;
    public RecentImagesModel viewModel;

    public ImagesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecentImagesModel.class);
        // Created here so MainModel.handler exists before the first tap; the pager reads the same
        // activity-scoped instance.
        new ViewModelProvider(requireActivity()).get(MainModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ImageListFragBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ImageGridAdapter(getLayoutInflater(), viewModel.recentImages.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.imageGrid.setAdapter(adapter);
        if (adapter.getCount() <= 0) {
            binding.imageGrid.setVisibility(View.GONE);
            binding.noStatusText.setVisibility(View.VISIBLE);
        } else {
            binding.noStatusText.setVisibility(View.GONE);
            binding.imageGrid.setVisibility(View.VISIBLE);
        }
        binding.imageGrid.setEmptyView(binding.noStatusText);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.recentImages.removeObservers(this);
        viewModel.recentImages.observe(this, list -> {
            adapter.uris = list;
            adapter.notifyDataSetChanged();
        });
        binding.imageGrid.setOnItemClickListener((adapterView, view, position, id) -> {
            AppUtils.sendMessage(position, MainModel.handler, 3);
            AppUtils.sendMessage(1, MediaCountViewModel.handler, 1);
        });
    }
}
