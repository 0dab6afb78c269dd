/*
 * Shows a grid of videos taken from VideoListViewModel, with a text placeholder when the list is
 * empty. onCreate obtains the view model, onCreateView inflates the layout, onViewCreated builds a
 * VideoGridAdapter from whatever list the view model holds at that moment, and onStart attaches
 * the adapter and chooses between grid and placeholder. From onResume to onPause a
 * CategoryListObserver pushes each new list into the adapter, and item clicks go to the shared
 * TabItemClickListener.
 */
package app.media.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.VideoListFragBinding;
import app.files.browser.adapters.VideoGridAdapter;
import app.media.viewmodel.VideoListViewModel;

public class CategoryFragment extends Fragment {
    /**
     * Built in onViewCreated and written by CategoryListObserver, which replaces its uris list; it
     * is null until the view has been created.
     */
    public VideoGridAdapter adapter;
    public VideoListFragBinding binding;
    public VideoListViewModel viewModel;
    /**
     * Holds 0 and is read by TabItemClickListener.
     */
    public static final int DEFAULT_POSITION = 0;

    public CategoryFragment() {}

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        VideoListFragBinding inflate = VideoListFragBinding.inflate(layoutInflater, viewgroup, false);
        binding = inflate;
        // The placeholder message is set in code here, so the video text appears whatever the
        // layout itself holds.
        inflate.noStatusText.setText(R.string.no_video_available);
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
        // The adapter comes from onViewCreated, which always precedes onStart. Empty state is
        // checked here, and the grid's empty view switches them whenever a later list arrives.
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
        // A new observer is added on every resume and removed in onPause, so at most one is active
        // while resumed. A freshly added LiveData observer also receives the current list, which
        // refreshes the adapter each time the fragment returns to the foreground.
        viewModel.videos.observe(this, new CategoryListObserver(this));
        binding.videoGrid.setOnItemClickListener(TabItemClickListener.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getValue() is null if no list has been posted yet; the adapter starts with the value
        // present now, and any later list reaches it through the observer.
        adapter = new VideoGridAdapter(getLayoutInflater(), viewModel.videos.getValue(), getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.videos.removeObservers(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This provider is scoped to the fragment, so the view model survives configuration
        // changes but is not shared with other fragments.
        viewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        super.onCreate(savedInstanceState);
    }
}
