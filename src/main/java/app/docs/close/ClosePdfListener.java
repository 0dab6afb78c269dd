/*
 * Finishes the PDF viewer on click, then swaps the exit animation so it slides out right while the
 * screen beneath slides in left.
 */
package app.docs.close;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;

public final class ClosePdfListener implements View.OnClickListener {

    public final PdfViewActivity activity;

    public ClosePdfListener(final PdfViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }
}
