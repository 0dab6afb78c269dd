package app.status.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ImageListFragBinding;
import app.status.storage.ImageGridAdapter;
import app.status.viewmodel.StatusImagesViewModel;

/**
 * Fragment showing the grid of images
 */
public class StatusImagesFragment extends Fragment {

    //tab index in parent view
    public static final int TAB_INDEX = 0;

    //store view data binding
    public ImageListFragBinding binding;
    //store image grid adapter
    public ImageGridAdapter imageAdapter;
    //store view model
    public StatusImagesViewModel viewModel;

    //initialize the view to the layout
    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        //inflate the binding
        binding = ImageListFragBinding.inflate(inflater, container, false);
        //set the text in the view, which appears on first rendering
        binding.noStatusText.setText(R.string.no_status_available);

        //return root view for view model
        return binding.getRoot();
    }

    //observe the list of images, set listeners for click
    @Override public void onResume() {
        super.onResume();
        // This is registered through observe() with this fragment as first argument. Later list changes
        // refill the adapter, and the grid switches to the empty text through its empty view.
        viewModel.imageList.removeObservers(this);
        viewModel.imageList.observe(this, new ImageListObserver(this));
        binding.imageGrid.setOnItemClickListener(ImageItemClickListener.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter starts from the value getValue() returns now, which may be null, and getCount then
        // reports 0. It must exist before onStart attaches it.
        super.onViewCreated(view, savedInstanceState);
        //create the adapter with the current image list
        imageAdapter = new ImageGridAdapter(getLayoutInflater(), viewModel.imageList.getValue());
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes this view model to this fragment, not to the activity.
        super.onCreate(savedInstanceState);

        //use view model provider for view model
        viewModel = new ViewModelProvider(this).get(StatusImagesViewModel.class);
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
    }


    //show the grid, or the no status text if the list is empty
    @Override public void onStart() {
        super.onStart();
        // onStart runs before onResume, so the adapter is in place before the observer and the
        // click listener are set.
        binding.imageGrid.setAdapter(imageAdapter);
        // "<= 0" covers both an empty list and a null list, since getCount returns 0 for null.
        if(imageAdapter.getCount() <= 0) {
            binding.imageGrid.setVisibility(View.GONE);
            binding.noStatusText.setVisibility(View.VISIBLE);
        }
        else {
            binding.noStatusText.setVisibility(View.GONE);
            binding.imageGrid.setVisibility(View.VISIBLE);
        }
        binding.imageGrid.setEmptyView(binding.noStatusText);
    }

    @Override public void onStop() {
        super.onStop();
    }

}
