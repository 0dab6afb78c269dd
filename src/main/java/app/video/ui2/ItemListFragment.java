/*
 * Shows images from an ImageListModel in a grid, with noStatusText standing in when there are
 * none. The adapter is built in onViewCreated from the model's current image list and attached to
 * the grid in onStart. From onResume on, an ItemListObserver updates it by swapping its uris. Grid
 * taps go to the shared ItemClickListener, which reports them through MainModel.handler.
 */
package app.video.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImageListFragBinding;
import app.files.adapters.ImageGridAdapter;
import app.media.model.ImageListModel;

public class ItemListFragment extends Fragment {
	public static final int DEFAULT_INDEX = 0;
	public ImageGridAdapter adapter;
	public ImageListFragBinding binding;
	public ImageListModel viewModel;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.binding = ImageListFragBinding.inflate(layoutInflater, viewGroup, false);
		return this.binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The model must exist before onViewCreated reads images from it.
		this.viewModel = new ViewModelProvider(this).get(ImageListModel.class);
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
		// Clears the observer from the previous resume, so each resume leaves exactly one observer
		// on images.
		this.viewModel.images.removeObservers(this);
		this.viewModel.images.observe(this, new ItemListObserver(this));
		// This replaces the listener set by an earlier resume.
		this.binding.imageGrid.setOnItemClickListener(ItemClickListener.INSTANCE);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs after onViewCreated, so adapter is already set here.
		this.binding.imageGrid.setAdapter(this.adapter);
		this.binding.imageGrid.setEmptyView(this.binding.noStatusText);
		// Decided here, and later by the grid through its empty view. Zero items hides the grid with
		// GONE (8) and shows noStatusText.
		if (this.adapter.getCount() <= 0) {
			this.binding.imageGrid.setVisibility(8);
			this.binding.noStatusText.setVisibility(0);
			return;
		}
		this.binding.noStatusText.setVisibility(8);
		this.binding.imageGrid.setVisibility(0);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Built from images.getValue() as it stands at view creation, before onStart attaches it.
		// ItemListObserver later replaces its uris.
		this.adapter = new ImageGridAdapter(getLayoutInflater(), this.viewModel.images.getValue());
	}
}
