/*
 * Rating bar callback for the rate-us dialog on the deals screen. A high rating sends the user to
 * the app's store page, while a lower one opens an email composer for feedback. The dialog is
 * cancelled on both paths.
 */
package app.shop.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

public final class RatingDialogListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    public final DealsOfDayActivity activity;
    public final AlertDialog dialog;

    public RatingDialogListener(DealsOfDayActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Activity localActivity = activity;
        AlertDialog localDialog = dialog;
        // The threshold is inclusive: 3.5 or 4.0 takes the store path, while 3.0 takes the
        // feedback path. The fromUser flag is not read, so any rating change reaches this choice.
        if (rating >= 3.5f) {
            // The package name comes from the running app, so the store link points at this app's
            // own listing.
            final String appPackageName = localActivity.getApplicationContext().getPackageName();
            localActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            localDialog.cancel();
            Toast.makeText(
                    localActivity.getApplicationContext(),
                    R.string.please_rate_us_on_play_store,
                    Toast.LENGTH_LONG
            ).show();
        } else {
            // The feedback toast is shown before the composer opens.
            Toast.makeText(
                    localActivity.getApplicationContext(),
                    R.string.give_your_feedback,
                    Toast.LENGTH_LONG
            ).show();
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that declare they handle that
            // MIME type.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@shop.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Write subject");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Write your message here.");
            try {
                localActivity.startActivity(Intent.createChooser(emailIntent, "Send via...Gmail"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(localActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
            localDialog.cancel();
        }
    }
}
