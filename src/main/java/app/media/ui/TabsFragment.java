/*
 * Pages through images one at a time in a pager fed by ImageListLoadingViewModel. The page it
 * opens on comes from the activity-scoped MediaOverviewViewModel, which is how a selection made
 * elsewhere reaches this screen. onViewCreated builds the pager adapter, onStart attaches it, and
 * onResume registers the list observer, jumps to the selected page and wires the back button and
 * the floating menu. The back-button listener reads the static fragmentManager field that this
 * class sets and clears.
 */
package app.media.ui;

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
import app.files.browser.adapters.ImagePagerAdapter;
import app.media.viewmodel.ImageListLoadingViewModel;
import app.media.viewmodel.MediaOverviewViewModel;

public class TabsFragment extends Fragment implements View.OnTouchListener {
    public ImagePagerAdapter adapter;
    public ImageFragBinding binding;
    /**
     * Whether the floating menu is open. TabsToggleClickListener flips it, and it starts false.
     */
    public boolean expanded;
    /**
     * Static, so TabsBackClickListener can reach it without a fragment reference; it holds the
     * hosting activity's manager while a view exists.
     */
    public static FragmentManager fragmentManager;
    public ImageListLoadingViewModel viewModel;
    public MediaOverviewViewModel sharedViewModel;

    public TabsFragment() {
        expanded = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        ImageFragBinding inflate = ImageFragBinding.inflate(layoutInflater, viewgroup, false);
        binding = inflate;
        fragmentManager = requireActivity().getSupportFragmentManager();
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
        // Cleared only if it still refers to this activity's manager, so a value written by a
        // TabsFragment in another activity is left in place.
        if (fragmentManager == requireActivity().getSupportFragmentManager()) {
            fragmentManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated always runs before onStart, so the adapter has already been built here.
        binding.imagePager.setAdapter(adapter);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Returning false leaves any touch this receives to the view's normal handling.
        return false;
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onResume() {
        super.onResume();
        // The fragment is the owner and nothing removes observers on pause, so clearing first
        // stops TabListObserver instances from piling up across resumes.
        viewModel.images.removeObservers(this);
        viewModel.images.observe(this, new TabListObserver(this));
        // A null selection opens the first page. For example, a selectedMode of 4 opens the fifth
        // page. This runs on every resume, so returning to the screen jumps back to the selected
        // page.
        binding.imagePager.setCurrentItem(sharedViewModel.selectedMode.getValue() != null ? sharedViewModel.selectedMode.getValue().intValue() : 0);
        binding.fab.setOnClickListener(new TabsBackClickListener(this));
        binding.fabMenu.fabSetting.setOnClickListener(new TabsToggleClickListener(this));
        // The share and delete buttons are handed to TabsFirstActionClickListener and
        // TabsSecondActionClickListener, each bound to this fragment.
        binding.fabMenu.fabShare.setOnClickListener(new TabsFirstActionClickListener(this));
        binding.fabMenu.fabDelete.setOnClickListener(new TabsSecondActionClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        adapter = new ImagePagerAdapter(viewModel.images.getValue(), getLayoutInflater());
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
        viewModel = new ViewModelProvider(this).get(ImageListLoadingViewModel.class);
        // Activity-scoped, so this is the same instance that other fragments of the activity
        // obtain.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MediaOverviewViewModel.class);
    }
}
