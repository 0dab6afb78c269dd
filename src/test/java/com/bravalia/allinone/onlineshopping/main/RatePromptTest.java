package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rating dialog after the set number of launches (8), with never-ask and later. */
public class RatePromptTest extends AppTestBase {

    @Test
    public void askedOnTheEighthLaunchAndAHighRatingOpensTheStore() throws Exception {
        rate().edit().putInt("rta_launch_times", 6).commit(); // six earlier launches
        startMain(); // the seventh
        assertNull(ratingDialog());
        MainActivity eighth = launchAgain();
        Dialog dialog = ratingDialog();
        assertNotNull(dialog);

        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(4.5f);
        Intent store = shadowOf(eighth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()), store.getData());
        assertFalse(dialog.isShowing());
        assertEquals(context.getString(R.string.please_rate_us_on_play_store), ShadowToast.getTextOfLatestToast());
        assertTrue(rate().getBoolean("rta_opt_out", false));
        launchAgain();
        assertNull(ratingDialog());
    }

    @Test
    public void laterStartsTheCountAgainAndNeverAskOrALowRatingStopsIt() throws Exception {
        rate().edit().putInt("rta_launch_times", 7).commit();
        startMain();
        Dialog dialog = ratingDialog();
        dialog.findViewById(R.id.exit).performClick(); // later
        assertFalse(dialog.isShowing());
        assertFalse(rate().contains("rta_launch_times"));
        launchAgain();
        assertNull(ratingDialog()); // counting from 1 again

        rate().edit().putInt("rta_launch_times", 7).commit();
        launchAgain();
        dialog = ratingDialog();
        ((CheckBox) dialog.findViewById(R.id.dialog_checkbox)).setChecked(true); // never ask
        assertTrue(rate().getBoolean("DontAskAgain", false));
        dialog.cancel();
        rate().edit().putInt("rta_launch_times", 7).commit();
        launchAgain();
        assertNull(ratingDialog());

        rate().edit().putBoolean("DontAskAgain", false).putInt("rta_launch_times", 7).commit();
        MainActivity main = launchAgain();
        dialog = ratingDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(2f); // low: no store, never asked again
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(rate().getBoolean("DontAskAgain", false));
        assertFalse(rate().getBoolean("rta_opt_out", false));
    }

    private SharedPreferences rate() {
        return context.getSharedPreferences("RateFastApp", 0);
    }

    /** Another start of the app's main screen (the profile gate sends a returning user straight there). */
    private MainActivity launchAgain() throws Exception {
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(200);
        return main;
    }

    /** The rating dialog on screen, if any (the offer popup may be showing too). */
    private static Dialog ratingDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rate_bar) != null) return d;
        }
        return null;
    }
}
