package app.video.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.DocumentListFragBinding;
import app.files.adapters.DocumentListAdapter;
import app.media.model.DocumentListModel;

/**
 * Document list screen. The adapter is built in onViewCreated, attached in onStart, and refreshed
 * from viewModel.documents through AdapterListObserver.
 */
public class VideoListFragment extends Fragment {
	public DocumentListAdapter adapter;
	public DocumentListFragBinding binding;
	public DocumentListModel viewModel;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.binding = DocumentListFragBinding.inflate(layoutInflater, viewGroup, false);
		return this.binding.getRoot();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.viewModel = new ViewModelProvider(this).get(DocumentListModel.class);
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
		this.viewModel.documents.removeObservers(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.viewModel.documents.observe(this, new AdapterListObserver(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		this.binding.documentList.setAdapter(this.adapter);
		this.binding.documentList.setEmptyView(this.binding.noDocumentText);
		// The count is read here and the list view keeps the switch current through its empty view.
		// An empty list hides the list with GONE (8) and shows noDocumentText instead.
		if (this.adapter.getCount() <= 0) {
			this.binding.documentList.setVisibility(8);
			this.binding.noDocumentText.setVisibility(0);
			return;
		}
		this.binding.noDocumentText.setVisibility(8);
		this.binding.documentList.setVisibility(0);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Seeded with documents.getValue() as it stands when the view is created. onStart depends on this
		// having run first.
		this.adapter = new DocumentListAdapter(getLayoutInflater(), this.viewModel.documents.getValue(), getActivity());
	}
}
