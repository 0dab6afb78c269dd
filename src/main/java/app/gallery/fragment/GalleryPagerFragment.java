/*
 * Full-screen image pager. onCreate gets a GalleryModel scoped to this fragment and a MainModel
 * shared across the activity, and onViewCreated builds an ImagePagerAdapter from the current image
 * list. onStart attaches that adapter. Each onResume subscribes to image updates again, moves to
 * the page index held in the shared count, and wires the floating buttons. The activity's fragment
 * manager is kept in a static field so the back button's listener can pop the back stack.
 */
package app.gallery.fragment;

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

import app.databinding.ImageFragBinding;
import app.gallery.adapter.ImagePagerAdapter;
import app.viewmodel.GalleryModel;
import app.viewmodel.MainModel;

public class GalleryPagerFragment extends Fragment implements View.OnTouchListener {

    public ImageFragBinding binding;
    public GalleryModel viewModel;
    public ImagePagerAdapter pagerAdapter;
    public MainModel sharedViewModel;
    /**
     * Static, and set each time the view is created; on view destruction it is cleared only if it
     * still matches the current activity's manager.
     */
    public static FragmentManager fragmentManager;

    public GalleryPagerFragment() {

    }

    /**
     * Whether the share and delete buttons are showing; ToggleOptionsClickListener flips it.
     */
    public boolean optionsVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ImageFragBinding.inflate(
                inflater,
                container,
                false
        );
        fragmentManager = requireActivity().getSupportFragmentManager();
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image list lives with this fragment, while the MainModel is scoped to the activity
        // and shared with other screens.
        viewModel = new ViewModelProvider(this).get(GalleryModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (fragmentManager == requireActivity().getSupportFragmentManager()) {
            fragmentManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @SuppressLint("QueryPermissionsNeeded")
    @Override
    public void onResume() {
        super.onResume();
        // Any earlier observer is removed and a new one registered on every resume.
        viewModel.images.removeObservers(this);
        viewModel.images.observe(
                this,
                new AlbumsObserver(this)
        );

        // A null count falls back to the first page, and a count of 4 opens the fifth image; the
        // adapter was already attached in onStart.
        int count = sharedViewModel.count.getValue() != null ?
                sharedViewModel.count.getValue() : 0;
        binding.imagePager.setCurrentItem(count);

        binding.fabMenu.fabSetting.setOnClickListener(
                new ToggleOptionsClickListener(this)
        );

        binding.fab.setOnClickListener(new PagerBackClickListener(this));
        binding.fabMenu.fabShare.setOnClickListener(new ShareClickListener(this));
        binding.fabMenu.fabDelete.setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.imagePager.setAdapter(pagerAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built from the list as it is at this moment, which may be null; later values arrive
        // through AlbumsObserver, which replaces the adapter's list.
        pagerAdapter = new ImagePagerAdapter(
                viewModel.images.getValue(),
                getLayoutInflater()
        );
    }
}
