/*
 * Shows a list of documents taken from DocumentListViewModel, with a "no document" view when the
 * list is empty. onCreate obtains the view model, onViewCreated builds a DocumentListAdapter and
 * attaches an ItemListObserver, and onStart sets the adapter on the list view and chooses between
 * list and placeholder. The observer writes each new list into the adapter.
 */
package app.media.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.DocumentListFragBinding;
import app.files.browser.adapters.DocumentListAdapter;
import app.media.viewmodel.DocumentListViewModel;

public class ItemListFragment extends Fragment {
    /**
     * Created in onViewCreated, just before the observer that writes to it is attached, so the
     * observer never sees it null.
     */
    public DocumentListAdapter adapter;
    public DocumentListFragBinding binding;
    public DocumentListViewModel viewModel;

    public ItemListFragment() {}

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        DocumentListFragBinding inflate = DocumentListFragBinding.inflate(layoutInflater, viewgroup, false);
        binding = inflate;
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
        // onViewCreated always runs before onStart, so the adapter exists here. The empty check
        // runs here, and for lists that arrive later through the observer the list view switches
        // these two views through its empty view.
        binding.documentList.setAdapter(adapter);
        if (adapter.getCount() <= 0) {
            binding.documentList.setVisibility(View.GONE);
            binding.noDocumentText.setVisibility(View.VISIBLE);
        } else {
            binding.noDocumentText.setVisibility(View.GONE);
            binding.documentList.setVisibility(View.VISIBLE);
        }
        binding.documentList.setEmptyView(binding.noDocumentText);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter starts with the current value, which may be null. Because a fresh observer
        // is attached each time the view is created, a view rebuilt from the back stack also
        // receives the latest list as soon as it starts.
        adapter = new DocumentListAdapter(getLayoutInflater(), viewModel.documents.getValue(), getActivity());
        // The owner is the view lifecycle, so updates stop once the view is destroyed.
        viewModel.documents.observe(getViewLifecycleOwner(), new ItemListObserver(this));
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
        // Fragment-scoped provider: the view model survives configuration changes but is not
        // shared.
        viewModel = new ViewModelProvider(this).get(DocumentListViewModel.class);
    }
}
