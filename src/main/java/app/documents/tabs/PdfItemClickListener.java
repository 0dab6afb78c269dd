/*
 * Handles a tap on a PdfFragment row by sending two messages to MainViewModel.handler through
 * AppUtils.sendMessage: the tapped position with 3, followed by the value 2 with 2. It has no
 * fields, so a single INSTANCE serves every resume.
 */
package app.documents.tabs;

import android.view.View;
import android.widget.AdapterView;

import app.documents.viewmodel.MainViewModel;
import app.util.AppUtils;

public final class PdfItemClickListener implements AdapterView.OnItemClickListener {
    public static final PdfItemClickListener INSTANCE = new PdfItemClickListener();

    public PdfItemClickListener() {
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Reading the field makes sure PdfFragment is initialized.
        int position = PdfFragment.DEFAULT_POSITION;
        AppUtils.sendMessage(i, MainViewModel.handler, 3);
        AppUtils.sendMessage(2, MainViewModel.handler, 2);
    }
}
