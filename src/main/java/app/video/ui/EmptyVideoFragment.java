/*
 * Shows the video list as a grid, or the noStatusText view when the list is empty. VideoModel is
 * fetched in onCreate, and the adapter is built in onViewCreated from the list's current value.
 * The adapter is attached in onStart, and from onResume a VideoListObserver copies each new list
 * into it. Grid taps go to the shared EmptyItemClickListener.
 */
package app.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.VideoListFragBinding;
import app.files.ui.VideoGridAdapter;
import app.status.model.VideoModel;

public class EmptyVideoFragment extends Fragment {

    public VideoListFragBinding binding;
    public VideoModel viewModel;
    public VideoGridAdapter adapter;
    public static final int defaultPosition = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			     Bundle savedInstanceState) {
	binding = VideoListFragBinding.inflate(inflater, container,
					       false);
	// The empty-state message is set once per view, because the same text view later serves as the
	// grid's empty view.
	binding.noStatusText.setText(R.string.no_video_available);
	return binding.getRoot();
    }

    public void onResume() {
	super.onResume();
	// Removing observers first leaves one observer after each resume. Without this, every pause
	// and resume would add another observer that updates the same adapter.
	viewModel.videos.removeObservers(this);
	viewModel.videos.observe(this, new VideoListObserver(this));
	binding.videoGrid.setOnItemClickListener(EmptyItemClickListener.INSTANCE);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
	// The adapter starts from the list the model holds now, which is null if none has been set
	// yet. The observer swaps in later lists.
	adapter = new VideoGridAdapter(getLayoutInflater(),
				       viewModel.videos.getValue(),
				       getActivity());
    }

    public void onAttach(Context context) {
	super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The model is scoped to this fragment, so its list outlives configuration changes but is
	// separate from other fragments' models.
	viewModel = new ViewModelProvider(this).get(VideoModel.class);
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
	GridView gridView = binding.videoGrid;
	gridView.setAdapter(adapter);
	// The empty check runs at start. Later list updates refresh the items and the grid view
	// switches these two views through its empty view.
	if(adapter.getCount() <= 0) {
	    binding.videoGrid.setVisibility(View.GONE);
	    binding.noStatusText.setVisibility(View.VISIBLE);
	} else {
	    binding.noStatusText.setVisibility(View.GONE);
	    binding.videoGrid.setVisibility(View.VISIBLE);
	}
	gridView.setEmptyView(binding.noStatusText);
    }

    public void onStop() {
	super.onStop();
    }
}
