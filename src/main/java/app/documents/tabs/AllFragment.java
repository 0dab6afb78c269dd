package app.documents.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.DocumentListFragBinding;
import app.docs.adapter.DocumentAdapter;
import app.documents.viewmodel.AllDocumentsViewModel;

/**
 * Tab listing every document through a DocAdapter tagged "All". It has no click listener; from
 * onResume it follows the view model's list, which FileChangeObserver refreshes.
 */
public class AllFragment extends Fragment {
    public DocumentAdapter adapter;
    public DocumentListFragBinding binding;
    public AllDocumentsViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be set here, because onViewCreated reads this view model's list and always runs
        // after onCreate.
        this.viewModel = new ViewModelProvider(this).get(AllDocumentsViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.viewModel.documents.removeObservers(this);
        this.viewModel.documents.observe(this, documents -> {
            this.adapter.documents = documents;
            this.adapter.notifyDataSetChanged();
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DocumentListFragBinding inflate = DocumentListFragBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Needs the adapter from onViewCreated, which the Fragment lifecycle always runs before
        // onStart.
        this.binding.documentList.setAdapter(this.adapter);
        // Chosen from the adapter's count at start and again for each new list. An empty list shows only the "no documents"
        // text. 8 is View.GONE and 0 is View.VISIBLE.
        if (this.adapter.getCount() <= 0) {
            this.binding.documentList.setVisibility(8);
            this.binding.noDocumentText.setVisibility(0);
        } else {
            this.binding.noDocumentText.setVisibility(8);
            this.binding.documentList.setVisibility(0);
        }
        // Later data changes switch the two views through the list's empty view.
        this.binding.documentList.setEmptyView(this.binding.noDocumentText);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Seeds the adapter with the list held now. Later lists arrive through the onResume observer.
        this.adapter = new DocumentAdapter(getLayoutInflater(), this.viewModel.documents.getValue(), getActivity(), "All");
    }
}
