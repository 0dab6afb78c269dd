/*
 * Shows the videos from a VideoListModel in a grid, with a no-videos text when the grid is empty.
 * The adapter is built in onViewCreated from the model's current list and attached in onStart.
 * From onResume on, an EpisodeListObserver keeps it current by swapping its uris. A tap on a grid
 * item goes to the shared EpisodeClickListener, which reports the position through
 * MainModel.handler.
 */
package app.video.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.VideoListFragBinding;
import app.files.adapters.VideoGridAdapter;
import app.media.model.VideoListModel;

public class EmptyVideoFragment extends Fragment {
	public static final int DEFAULT_INDEX = 0;
	public VideoGridAdapter adapter;
	public VideoListFragBinding binding;
	public VideoListModel viewModel;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// With attachToParent false the container is not attached here; the fragment returns the
		// root and the container attaches it.
		this.binding = VideoListFragBinding.inflate(layoutInflater, viewGroup, false);
		this.binding.noStatusText.setText(R.string.no_video_available);
		return this.binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Scoped to this fragment rather than the activity.
		this.viewModel = new ViewModelProvider(this).get(VideoListModel.class);
		super.onCreate(bundle);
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
		// Removing first leaves exactly one observer when the fragment resumes more than once;
		// observe ties it to this fragment's lifecycle.
		this.viewModel.videos.removeObservers(this);
		this.viewModel.videos.observe(this, new EpisodeListObserver(this));
		// One shared listener that holds no reference to this fragment.
		this.binding.videoGrid.setOnItemClickListener(EpisodeClickListener.INSTANCE);
	}

	@Override
	public void onStart() {
		super.onStart();
		this.binding.videoGrid.setAdapter(this.adapter);
		this.binding.videoGrid.setEmptyView(this.binding.noStatusText);
		// Zero items hides the grid with GONE (8) and shows noStatusText. This check runs on start;
		// later the grid switches these two views through its empty view.
		if (this.adapter.getCount() <= 0) {
			this.binding.videoGrid.setVisibility(8);
			this.binding.noStatusText.setVisibility(0);
			return;
		}
		this.binding.noStatusText.setVisibility(8);
		this.binding.videoGrid.setVisibility(0);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Built from videos.getValue() as it stands at view creation, before onStart attaches it.
		this.adapter = new VideoGridAdapter(getLayoutInflater(), this.viewModel.videos.getValue(), getActivity());
	}
}
