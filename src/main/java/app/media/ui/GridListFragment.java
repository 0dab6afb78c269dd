/*
 * Shows a grid of images taken from ImageListViewModel, with a placeholder view when the list is
 * empty. onCreate obtains the view model, onViewCreated builds an ImageGridAdapter from the list's
 * current value, and onStart attaches the adapter and chooses between grid and placeholder.
 * onResume registers a GridListObserver that pushes later lists into the adapter, and routes item
 * clicks to the shared GridItemClickListener.
 */
package app.media.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImageListFragBinding;
import app.files.browser.adapters.ImageGridAdapter;
import app.media.viewmodel.ImageListViewModel;

public class GridListFragment extends Fragment {
    /**
     * Created in onViewCreated; GridListObserver replaces its uris list on every change, so it
     * must exist before the observer is registered.
     */
    public ImageGridAdapter adapter;
    public ImageListFragBinding binding;
    public ImageListViewModel viewModel;
    /**
     * Holds 0 and is read by GridItemClickListener.
     */
    public static final int DEFAULT_POSITION = 0;

    public GridListFragment() {}

    @Override
    public View onCreateView(
             LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        ImageListFragBinding inflate = ImageListFragBinding.inflate(layoutInflater, viewgroup, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated always precedes onStart, so the adapter is set here. Empty state is
        // decided at start, and for lists that arrive later through the observer the grid toggles
        // the placeholder through its empty view.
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
        // The fragment is the lifecycle owner and no observer is removed on pause, so each resume
        // would add another GridListObserver without this call. Clearing first keeps exactly one,
        // and the new observer receives the current list at once.
        viewModel.images.removeObservers(this);
        viewModel.images.observe(this, new GridListObserver(this));
        binding.imageGrid.setOnItemClickListener(GridItemClickListener.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getValue() may be null if no images have been posted yet; later lists arrive through the
        // observer.
        adapter = new ImageGridAdapter(getLayoutInflater(), viewModel.images.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped provider: the view model survives configuration changes but belongs to
        // this fragment alone.
        viewModel = new ViewModelProvider(this).get(ImageListViewModel.class);
    }
}
