package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;

/**
 * For a rating of 3.5 or more, starts an {@link Intent} for Google Play, opts out of further
 * prompts, dismisses the dialog and shows a Toast.<br>
 * <br>
 * For a lower rating, sets "don't ask again" and dismisses the dialog.
 */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final Activity activity;
    public final Dialog dialog;

    public RatingListener(final Activity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings of exactly 3.5 count as high. fromUser is not checked, so a rating set from code
        // also triggers this.
        if (rating >= 3.5F) {
            String str = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            activity.startActivity(intent);
            // High ratings set rta_opt_out and low ones set DontAskAgain, both in the RateFastApp
            // file that RatePrefs edits. Mode 0 is MODE_PRIVATE.
            SharedPreferences.Editor editor = activity.getSharedPreferences("RateFastApp", 0).edit();
            editor.putBoolean("rta_opt_out", true);
            editor.apply();
            dialog.dismiss();
            // Duration 1 is Toast.LENGTH_LONG; the activity context stays valid after the dialog
            // is dismissed.
            Toast.makeText(activity, R.string.please_rate_us_on_play_store, 1).show();
        } else {
            SharedPreferences.Editor editor = activity.getSharedPreferences("RateFastApp", 0).edit();
            editor.putBoolean("DontAskAgain", true);
            editor.apply();
            dialog.dismiss();
        }
    }

}
