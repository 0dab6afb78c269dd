/*
 * Shows images in a grid, or the noStatusText view when the list is empty. ImageModel is fetched
 * in onCreate, and the adapter is built in onViewCreated from the current list. The adapter is
 * attached in onStart, and from onResume ListViewObserver copies each new list into it. Taps go to
 * the shared ListItemClickListener.
 */
package app.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.databinding.ImageListFragBinding;
import app.files.ui.ImageGridAdapter;
import app.status.model.ImageModel;

import androidx.lifecycle.ViewModelProvider;

public class ListViewFragment extends Fragment {

    public ImageListFragBinding binding;
    public ImageModel viewModel;
    public ImageGridAdapter adapter;
    public static final int defaultPosition = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			     Bundle savedInstanceState) {
        binding = ImageListFragBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        // Clearing observers first leaves a single ListViewObserver after each resume. It stays
        // registered through pauses until the next resume or until the fragment is destroyed.
        viewModel.images.removeObservers(this);
        viewModel.images.observe(this, new ListViewObserver(this));
	// Setting the listener again on each resume only re-installs the same stateless singleton.
	binding.imageGrid.setOnItemClickListener(ListItemClickListener.INSTANCE);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
	// The adapter is built from the model's current list, which is null if none has been set yet.
	// The observer replaces it with later lists.
	adapter = new ImageGridAdapter(getLayoutInflater(),
				       viewModel.images.getValue());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is fragment-scoped, so its image list outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(ImageModel.class);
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
    }

    public void onStart() {
        super.onStart();
	GridView gridView = binding.imageGrid;
	gridView.setAdapter(adapter);
	// The empty check runs at start. Later list updates refresh the items and the grid view
	// switches these two views through its empty view.
	if(adapter.getCount() <= 0) {
	    binding.imageGrid.setVisibility(View.GONE);
	    binding.noStatusText.setVisibility(View.VISIBLE);
	} else {
	    binding.noStatusText.setVisibility(View.GONE);
	    binding.imageGrid.setVisibility(View.VISIBLE);
	}
	gridView.setEmptyView(binding.noStatusText);
    }

    public void onStop() {
        super.onStop();
    }
}
