/*
 * Shows documents in a list, or the noDocumentText view when there are none. DocumentModel comes
 * from onCreate, and the adapter is built in onViewCreated from the current list. The adapter is
 * attached in onStart, and ListUpdateObserver pushes each new list into it. That observer is
 * registered only between onResume and onPause.
 */
package app.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.databinding.DocumentListFragBinding;
import app.files.ui.DocumentAdapter;
import app.status.model.DocumentModel;

import androidx.lifecycle.ViewModelProvider;

public class ListFragment extends Fragment {

    public DocumentListFragBinding binding;
    public DocumentModel viewModel;
    public DocumentAdapter adapter;
	
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			     Bundle savedInstanceState) {
	binding = DocumentListFragBinding.inflate(inflater, container,
						  false);
	return binding.getRoot();
    }

    public void onResume() {
	super.onResume();
	// Because the observer is added here and removed in onPause, updates reach the adapter only
	// while the fragment is in the foreground. A list changed during a pause still arrives on the
	// next resume, since LiveData delivers its latest value to a newly active observer.
	viewModel.documents.observe(this,
			      new ListUpdateObserver(this));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
	adapter = new DocumentAdapter(getLayoutInflater(),
				      viewModel.documents.getValue(),
				      getActivity());
    }

    public void onAttach(Context context) {
	super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The model is fragment-scoped, so the document list is kept across configuration changes.
	viewModel = (new ViewModelProvider(this)).get(DocumentModel.class);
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
	viewModel.documents.removeObservers(this);
    }

    public void onStart() {
	super.onStart();
	ListView gridView = binding.documentList;
	gridView.setAdapter(adapter);
	// The empty check runs at start. Later list updates refresh the items and the list view
	// switches these two views through its empty view.
	if(adapter.getCount() <= 0) {
	    binding.documentList.setVisibility(View.GONE);
	    binding.noDocumentText.setVisibility(View.VISIBLE);
	} else {
	    binding.noDocumentText.setVisibility(View.GONE);
	    binding.documentList.setVisibility(View.VISIBLE);
	}
	gridView.setEmptyView(binding.noDocumentText);
    }

    public void onStop() {
	super.onStop();
    }
}
