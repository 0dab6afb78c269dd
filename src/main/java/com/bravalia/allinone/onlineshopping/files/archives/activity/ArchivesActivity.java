/*
 * Shows the archive file list from the view model in a list view, or an empty-state message when
 * the list has no entries. The list is taken once in onCreate from the LiveData's current value
 * rather than observed, so the screen reflects the data present at creation. Back and the toolbar
 * Up button both close the screen with a slide transition.
 */
package com.bravalia.allinone.onlineshopping.files.archives.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.ArchiveListBinding;
import app.files.archives.listener.ArchivesCloseListener;
import app.files.document.ui.DocumentListAdapter;
import app.files.document.viewmodel.FileListViewModel;

public class ArchivesActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArchiveListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_archives);
        binding.titleText.setText(R.string.archives);
        binding.closeButton.setOnClickListener(new ArchivesCloseListener(this));
        FileListViewModel viewModel = new ViewModelProvider(this).get(FileListViewModel.class);
        // files.getValue() is a snapshot at creation time and may be null if the LiveData has not
        // been set yet; the adapter receives it as is.
        DocumentListAdapter adapter = new DocumentListAdapter(getLayoutInflater(),
                viewModel.files.getValue(),
                getApplicationContext());
        binding.archiveList.setAdapter(adapter);

        // A count of zero or below hides the list and shows the no-document text; for example, an
        // empty archive list gives 0, so only the message is visible.
        int listCount = adapter.getCount();
        if (listCount <= 0) {
            binding.archiveList.setVisibility(View.GONE);
            binding.noDocumentText.setVisibility(View.VISIBLE);
        } else {
            binding.noDocumentText.setVisibility(View.GONE);
            binding.archiveList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through onBackPressed so Up and the system back key share one closing path
            // and one animation.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
