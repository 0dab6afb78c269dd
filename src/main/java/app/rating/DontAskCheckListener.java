/*
 * Writes the checkbox state to the "DontAskAgain" boolean in the "RateFastApp" preferences on
 * every change, so unchecking stores false rather than removing the key.
 */
package app.rating;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class DontAskCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final Activity activity;

    public DontAskCheckListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // Mode 0 is MODE_PRIVATE; apply() below queues the write asynchronously instead of
        // blocking the UI thread.
        final SharedPreferences.Editor edit = this.activity.getSharedPreferences("RateFastApp", 0).edit();
        edit.putBoolean("DontAskAgain", b);
        edit.apply();
    }

}
