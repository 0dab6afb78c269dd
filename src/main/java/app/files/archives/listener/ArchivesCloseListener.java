/*
 * Click handler that closes the archives screen with a slide transition.
 */
package app.files.archives.listener;

import android.app.Activity;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.archives.activity.ArchivesActivity;

public final class ArchivesCloseListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
        // Called after finish so that it swaps in the platform slide-left and slide-right
        // animations for this exit.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);}
   public final ArchivesActivity activity;
    public ArchivesCloseListener(ArchivesActivity activity) {
        this.activity = activity;}
}
