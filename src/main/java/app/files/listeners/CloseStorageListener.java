/*
 * Closes StorageActivity when the attached view is clicked, with a slide-in-left, slide-out-right
 * animation for the transition.
 */
package app.files.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.storage.activity.StorageActivity;

public final class CloseStorageListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        StorageActivity storageActivity = this.storageActivity;
        storageActivity.finish();
        // Called after finish() so the animation applies to the activity's exit.
        storageActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public final StorageActivity storageActivity;

    public CloseStorageListener(StorageActivity storageActivity) {
        this.storageActivity = storageActivity;
    }
}
