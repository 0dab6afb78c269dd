package app.status.listeners;

import android.view.View;

import com.bravalia.allinone.onlineshopping.files.status.activity.StatusActivity;

/**
 * Click listener that closes StatusActivity
 */
public final class StatusCloseListener implements View.OnClickListener {

    //access to the host activity
    public final StatusActivity activity;

    //store the reference to the activity
    public StatusCloseListener(StatusActivity activity) {
        this.activity = activity;
    }

    //finish the activity with a slide animation
    @Override public final void onClick(View view) {
        activity.finish();
        // The slide is set right after finish() so that it applies to this closing transition.
        // Both animations come from the platform's own resources.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
