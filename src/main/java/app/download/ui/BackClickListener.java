/*
 * Closes the held DownloadActivity when the bound view is clicked, then applies platform slide
 * animations so the screen exits sliding to the right.
 */
package app.download.ui;

import android.app.Activity;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.downloads.activity.DownloadActivity;

public final class BackClickListener implements View.OnClickListener {

    public final DownloadActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
        // This must follow finish() to apply to this closing transition.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public BackClickListener(DownloadActivity downloadActivity) {
       activity = downloadActivity;
    }
}
