/*
 * Shows recent images in a grid fed from a RecentImagesModel scoped to this fragment. The adapter
 * is built from the model's current list once the view exists. onStart attaches it and sets the
 * empty-state text. From onResume, an ImagesObserver keeps the adapter current by swapping its
 * list. Taps go to one shared listener, which forwards the position through MainModel's handler.
 */
package app.gallery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImageListFragBinding;
import app.gallery.adapter.ImageGridAdapter;
import app.viewmodel.RecentImagesModel;

public class ImageGridFragment extends Fragment {
    /**
     * Equal to 0, the same index TabPagerAdapter gives this fragment's tab.
     */
    public static final int position = 0;
    public ImageListFragBinding binding;
    public ImageGridAdapter adapter;
    public RecentImagesModel viewModel;

    public ImageGridFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ImageListFragBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the model keeps its data while this fragment lives.
        viewModel = new ViewModelProvider(this).get(RecentImagesModel.class);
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observers from an earlier resume are removed before new ones are registered.
        viewModel.recentImages.removeObservers(this);
        viewModel.recentImages.observe(
                this,
                new ImagesObserver(this)
        );
        // One shared instance serves every grid because the listener keeps no state.
        binding.imageGrid.setOnItemClickListener(
                ImageItemClickListener.INSTANCE
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.imageGrid.setAdapter(adapter);
        // Visibility follows the adapter count, set here and, through the grid's empty view,
        // after each change that ImagesObserver makes. A null list counts as empty.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getValue may return null before the model publishes a list; the adapter treats null as
        // empty until ImagesObserver replaces it.
        adapter = new ImageGridAdapter(
                getLayoutInflater(),
                viewModel.recentImages.getValue()
        );
    }
}
