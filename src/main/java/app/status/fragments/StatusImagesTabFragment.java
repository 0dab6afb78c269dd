package app.status.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ImagePagerFabBinding;
import app.status.storage.ImagePagerAdapter;
import app.status.viewmodel.StatusImagesLoadingViewModel;
import app.status.viewmodel.StatusMediaViewModel;

/**
 * Fragment for displaying a pager of images
 */
public class StatusImagesTabFragment extends Fragment implements View.OnTouchListener {

    //fragment manager of the host activity, used by the back arrow listener
    public static FragmentManager fragmentManager;

    //store the data binding
    public ImagePagerFabBinding binding;
    //store the adapter to manage pages and views
    public ImagePagerAdapter pagerAdapter;
    //store a view model containing a list of image Uris
    public StatusImagesLoadingViewModel imagesViewModel;
    //store a view model shared between the images and video tab fragments
    public StatusMediaViewModel sharedViewModel;
    /**
     * This is the submenu state read and flipped by ImageToggleClickListener, and it starts
     * collapsed.
     */
    public boolean expanded = false;

    //set the root view of the fragment, store fragment manager for later use in callbacks
    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        //inflate the layout and keep the activity's fragment manager
        binding = ImagePagerFabBinding.inflate(inflater, container, false);
        // The field is static, so the last created instance wins. ImageBackClickListener reads it
        // through any instance.
        fragmentManager = requireActivity().getSupportFragmentManager();

        //return root view for fragment
        return binding.getRoot();
    }

    // use data binding to setup the images list with a backing pager adapter
    @SuppressLint("QueryPermissionsNeeded") @Override public void onResume() {
        // onStart has already set the pager adapter, so the current item can be selected here. The
        // observer registered through observe() later swaps the adapter's list.
        super.onResume();

        //observe the image list, and set the selected index previously set from the main activity
        imagesViewModel.imageList.observe(this, new ImagePagerObserver(this));
        // A null index from the shared view model falls back to the first page. ViewPager clamps a
        // position past the last page.
        binding.imagePager.setCurrentItem(
                (sharedViewModel.index.getValue() != null) ? sharedViewModel.index.getValue() : 0);

        // The listeners are recreated on each resume. Each one holds this fragment to reach its
        // binding and the expanded flag.
        binding.backButton.setOnClickListener(new ImageBackClickListener(this));

        binding.statusSubmenu.settingsFab.setOnClickListener(new ImageToggleClickListener(this));

        binding.statusSubmenu.shareFab.setOnClickListener(new ImageSecondOptionClickListener(this));

        binding.statusSubmenu.deleteFab.setOnClickListener(new ImageThirdOptionClickListener(this));

        binding.statusSubmenu.saveFab.setOnClickListener(new ImageFirstOptionClickListener(this));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is built from the list's current value, possibly null (count 0). onStart
        // attaches it and ImagePagerObserver swaps the list later.
        super.onViewCreated(view, savedInstanceState);

        //create the pager adapter with the list of uris and inflater
        pagerAdapter = new ImagePagerAdapter(
                imagesViewModel.imageList.getValue(),
                getLayoutInflater());
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // imagesViewModel is scoped to this fragment. sharedViewModel is scoped to the activity,
        // so index values set by other fragments of the same activity are read here.
        super.onCreate(savedInstanceState);

        //create the images view model
        imagesViewModel = new ViewModelProvider(this).get(StatusImagesLoadingViewModel.class);

        //access parent activity view model
        sharedViewModel = new ViewModelProvider(requireActivity()).get(StatusMediaViewModel.class);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (fragmentManager == requireActivity().getSupportFragmentManager()) {
            fragmentManager = null;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override public void onPause() {
        super.onPause();
        imagesViewModel.imageList.removeObservers(this);
    }

    @Override public void onStart() {
        super.onStart();
        //set the pager adapter to the view pager
        binding.imagePager.setAdapter(pagerAdapter);
    }

    @Override public void onStop() {
        super.onStop();
    }

    @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it continues to other handlers.
        return false;
    }
}
