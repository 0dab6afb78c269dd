/*
 * Shows images in a swipeable pager with a back button and a small floating menu. A
 * fragment-scoped ImageStatusModel supplies the list, and TabbedListObserver copies it into the
 * pager adapter. The activity-scoped MainModel supplies the page to open on. The fragment manager
 * is held statically for FinishClickListener, and expanded holds the menu state for
 * InfoToggleClickListener.
 */
package app.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ImageFragBinding;
import app.files.ui.ImagePagerAdapter;
import app.status.model.ImageStatusModel;
import app.status.model.MainModel;

import androidx.lifecycle.ViewModelProvider;

public class TabbedFragment extends Fragment implements View.OnTouchListener {

    public ImageFragBinding binding;
    public ImageStatusModel viewModel;
    public boolean expanded = false;
    /**
     * This field is static, so every instance shares it. It is set in onCreateView and cleared in
     * onDestroyView only while it still equals this activity's manager.
     */
    public static FragmentManager fragmentManager;
    public MainModel sharedViewModel;
    public ImagePagerAdapter adapter;

    public TabbedFragment() {
	super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			     Bundle savedInstanceState) {
	binding = ImageFragBinding.inflate(inflater,
					   container, false);
	fragmentManager = requireActivity().getSupportFragmentManager();
	return binding.getRoot();
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onResume() {
	super.onResume();
	viewModel.images.removeObservers(this);
	viewModel.images.
		observe(this, new TabbedListObserver(this));
	// The adapter is already attached in onStart, so the pager can jump to the stored page index.
	// With no index stored, it opens on page 0.
	if(sharedViewModel.pageIndex.getValue() != null) {
	    binding.imagePager.setCurrentItem(sharedViewModel.pageIndex.
				      getValue());
	} else {
	    binding.imagePager.setCurrentItem(0);
	}
	binding.fab.setOnClickListener(new FinishClickListener(this));
	binding.fabMenu.fabSetting
		.setOnClickListener(new InfoToggleClickListener(this));
	binding.fabMenu.fabShare.setOnClickListener(new NavigateClickListener(this));
	binding.fabMenu.fabDelete.setOnClickListener(new OptionsClickListener(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent motionEvent) {
	return false;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
	adapter = new ImagePagerAdapter(viewModel.images.getValue(),
					getLayoutInflater());

    }

    public void onAttach(Context context) {
	super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	viewModel = new ViewModelProvider(this).get(ImageStatusModel.class);
	// Because it is activity-scoped, this is the same MainModel instance that VideoPlayerFragment
	// reads pageIndex from within one activity.
	sharedViewModel = new ViewModelProvider(requireActivity()).get(MainModel.class);
    }

    public void onDestroy() {
	super.onDestroy();
    }

    public void onDestroyView() {
	// The static manager is cleared only when it belongs to this activity, so a manager stored by
	// an instance in another activity is left in place.
	if (fragmentManager == requireActivity().getSupportFragmentManager()) {
	    fragmentManager = null;
	}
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
	binding.imagePager.setAdapter(adapter);
    }

    public void onStop() {
	super.onStop();
    }
}
