/*
 * Shows the documents screen: a tabbed pager plus a container into which one fragment per document
 * type is pushed whenever the view model's count LiveData emits a code. Setup is spread over the
 * lifecycle: onCreate creates the view model and binding, onStart attaches the pager to the tabs,
 * and onResume starts observing, after which onChanged adds fragments. A static fragmentManager,
 * refreshed in onCreate and onResume, is shared by onChanged and onBackPressed and cleared in
 * onDestroy only while this instance still owns it. Back pops pushed fragments one at a time
 * before closing the screen.
 */
package com.bravalia.allinone.onlineshopping.files.documents.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.bravalia.allinone.onlineshopping.R;

import app.databinding.MainBinding;
import app.docs.close.CloseDocumentsListener;
import app.documents.tabs.AllFragment;
import app.documents.tabs.DocFragment;
import app.documents.tabs.ExcelFragment;
import app.documents.tabs.PdfFragment;
import app.documents.tabs.TxtFragment;
import app.docs.adapter.DocumentsPagerAdapter;
import app.documents.viewmodel.MainViewModel;
import app.util.AppUtils;

/**
 * Reacts to integer codes from the view model's count by adding one fragment per document
 * type. Codes: 1 all, 2 doc, 3 pdf, 4 excel, 5 txt.
 */
public class DocumentsActivity extends AppCompatActivity implements Observer {

    /**
     * Created in onCreate; onChanged needs fragmentContainer and onStart needs viewPager and
     * tabLayout from it.
     */
    public MainBinding binding;
    /**
     * Its count LiveData must carry Integer values, because onChanged casts each emission.
     */
    public MainViewModel viewModel;
    /**
     * Static so it can be reached without an instance; reassigned on each onCreate and onResume so
     * it tracks the activity currently shown.
     */
    public static FragmentManager fragmentManager;

    @Override
    public void onChanged(Object value) {
        // Null emissions and codes outside 1 to 5 match no case and do nothing.
        Integer code = (Integer) value;
        if (code != null) {
            switch (code) {
                case 5:
                    // The tag lookup keeps each type's fragment single: a second emission of 5
                    // while the txt fragment is still attached finds it and adds nothing.
                    TxtFragment txtFragment = (TxtFragment) fragmentManager.findFragmentByTag("txt_frag");
                    if (txtFragment == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        // add places the fragment into the container without removing what is
                        // there, and the tag doubles as the back-stack name, so one back press
                        // reverses exactly this add.
                        transaction.add(binding.fragmentContainer.getId(),
                                new TxtFragment(),
                                "txt_frag");
                        transaction.addToBackStack("txt_frag");
                        transaction.commit();
                    }
                    break;

                case 3:
                    // Same add-once pattern as case 5; after the user backs out, the tag is gone
                    // and a later emission of 3 adds a fresh PdfFragment.
                    PdfFragment ff = (PdfFragment) fragmentManager.findFragmentByTag("pdf_frag");
                    if (ff == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        transaction.add(binding.fragmentContainer.getId(),
                                new PdfFragment(),
                                "pdf_frag");
                        transaction.addToBackStack("pdf_frag");
                        transaction.commit();
                    }
                    break;

                case 4:
                    // Same add-once pattern for the excel fragment under the tag excel_frag.
                    ExcelFragment excelFragment = (ExcelFragment) fragmentManager.findFragmentByTag("excel_frag");
                    if (excelFragment == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        transaction.add(binding.fragmentContainer.getId(),
                                new ExcelFragment(),
                                "excel_frag");
                        transaction.addToBackStack("excel_frag");
                        transaction.commit();
                    }
                    break;
                case 1:
                    // Code 1 uses the tag document_frag, so any other lookup of this fragment must
                    // use that same string.
                    AllFragment allFragment = (AllFragment) fragmentManager.findFragmentByTag("document_frag");
                    if (allFragment == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        transaction.add(binding.fragmentContainer.getId(),
                                new AllFragment(),
                                "document_frag");
                        transaction.addToBackStack("document_frag");
                        transaction.commit();
                    }
                    break;

                case 2:
                    // Same add-once pattern for the doc fragment under the tag doc_frag.
                    DocFragment frag = (DocFragment) fragmentManager.findFragmentByTag("doc_frag");
                    if (frag == null) {
                        FragmentTransaction transaction = AppUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right);

                        transaction.add(binding.fragmentContainer.getId(),
                                new DocFragment(),
                                "doc_frag");
                        transaction.addToBackStack("doc_frag");
                        transaction.commit();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reacquired on each resume so the shared field points at this instance's manager even if
        // another instance assigned it meanwhile.
        fragmentManager = getSupportFragmentManager();
        // Observing with this activity as owner means LiveData delivers the current value once
        // active and drops the observer at destroy; re-observing the same pair on a later resume
        // adds no duplicate.
        viewModel.count.observe(this, this);
    }

    @Override
    public void onBackPressed() {
        // Pushed fragments are popped synchronously one per press; only an empty stack closes the
        // activity with the slide-out transition.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);
        binding.titleText.setText(R.string.documents);
        binding.closeButton.setOnClickListener(new CloseDocumentsListener(this));

        // Assigned here as well so the shared field is set from creation onward, not only after
        // the first resume.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Main ", "onDestroy()");
        // The identity check leaves the field alone when another instance has stored its own
        // manager there, so destroying one instance does not clear it for a live one.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button finishes at once without popping pushed fragments, unlike onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Main ", "onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is attached on every onStart; setupWithViewPager then rebuilds the tabs
        // from its pages.
        binding.viewPager.setAdapter(new DocumentsPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("Main ", "onStop()");
    }
}
