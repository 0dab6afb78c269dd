/*
 * Displays the documents held by a TxtViewModel in a list, swapping in a "no documents" text while
 * it is empty. The view model is obtained in onCreate, the binding in onCreateView, and the
 * adapter in onViewCreated from the list held at that time. onStart attaches the adapter and sets
 * which view shows. Each onResume replaces any earlier observer with one new TxtListObserver,
 * which puts new lists into the adapter, and sets the shared TxtItemClickListener.
 */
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
import app.documents.viewmodel.TxtViewModel;

public class TxtFragment extends Fragment {
    /**
     * Assigned 0 in the static block below; TxtItemClickListener reads it on each tap.
     */
    public static final int DEFAULT_POSITION;
    public DocumentAdapter adapter;
    public DocumentListFragBinding binding;
    public TxtViewModel viewModel;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so it survives configuration changes and stays separate from
        // the other tabs' view models.
        this.viewModel = new ViewModelProvider(this).get(TxtViewModel.class);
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
        // The adapter must already exist, which holds because onViewCreated always precedes
        // onStart; a null adapter would make getCount throw.
        this.binding.documentList.setAdapter(this.adapter);
        // Chosen from the adapter's count at start and again on each data change. An empty list shows only the "no documents"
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
    public void onResume() {
        super.onResume();
        TxtViewModel txtViewModel = this.viewModel;
        // Removes all observers owned by this fragment before adding one, so after any number of
        // resumes a single TxtListObserver remains; skipping this would make every update reload
        // the adapter once per past resume.
        txtViewModel.documents.removeObservers(this);
        // A newly active observer gets LiveData's current value, so the adapter picks up any list
        // that changed while the fragment was paused.
        txtViewModel.documents.observe(this, new TxtListObserver(this));
        // The listener is stateless, so the same INSTANCE is safely set again on each resume.
        this.binding.documentList.setOnItemClickListener(TxtItemClickListener.INSTANCE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The held list may not be set yet; every later list reaches the adapter through the
        // observer added in onResume.
        this.adapter = new DocumentAdapter(getLayoutInflater(), this.viewModel.documents.getValue(), getActivity(), "Txt");
    }
}
