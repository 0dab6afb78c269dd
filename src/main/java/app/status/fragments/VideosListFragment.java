package app.status.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.VideoListFragBinding;
import app.status.storage.VideoGridAdapter;
import app.status.viewmodel.StatusVideosViewModel;

/**
 * Fragment for displaying the list of available videos
 */
public class VideosListFragment extends Fragment  {

    //views tab index
    public static final int TAB_INDEX = 0;

    //binding adapter for the grid view
    public VideoGridAdapter adapter;
    //view binding of the fragment
    public VideoListFragBinding binding;
    //view model holding the list of video uris
    public StatusVideosViewModel viewModel;


    //set the binding in the inflate call
    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = VideoListFragBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    //observe the video list and handle grid item clicks
    @Override public void onResume() {
        super.onResume();
        // This is registered through observe() with this fragment. List changes refill the adapter, and
        // the grid switches to the empty text through its empty view.
        viewModel.videoList.observe(this, new VideoListObserver(this));
        binding.videoGrid.setOnItemClickListener(VideoItemClickListener.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        // The adapter starts from the current list, possibly null (count 0). The activity is the
        // context that PlayVideoActivity is started from. The adapter must exist before onStart
        // attaches it.
        super.onViewCreated(view, savedInstanceState);

            //first pass the data and inflater to the grid adapter
            adapter = new VideoGridAdapter(
                    getLayoutInflater(),
                    viewModel.videoList.getValue(),
                    getActivity());
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * This view model is scoped to this fragment and fetched before super.onCreate.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        //use view model provider for view model
        viewModel = new ViewModelProvider(this).get(StatusVideosViewModel.class);

        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onPause() {
        super.onPause();
        viewModel.videoList.removeObservers(this);
    }

    //show the grid, or the no status text if the list is empty
    @Override public void onStart() {
        super.onStart();
        // onStart runs before onResume, so the adapter is attached before the observer and the
        // click listener.
        binding.videoGrid.setAdapter(adapter);
        // "<= 0" covers both an empty list and a null list, since getCount returns 0 for null.
        if(adapter.getCount() <= 0) {
            binding.videoGrid.setVisibility(View.GONE);
            binding.noStatusText.setVisibility(View.VISIBLE);
        }
        else {
            binding.noStatusText.setVisibility(View.GONE);
            binding.videoGrid.setVisibility(View.VISIBLE);
        }
        binding.videoGrid.setEmptyView(binding.noStatusText);
    }

    @Override public void onStop() {
        super.onStop();
    }
}
