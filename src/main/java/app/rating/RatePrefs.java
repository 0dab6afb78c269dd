/*
 * Keeps static rating-prompt state and a launch threshold, and removes the stored install date and
 * launch count keys from the "RateFastApp" preferences.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePrefs {

    public static int launchCount = 0;
    public static boolean rated, dontAskAgain;

    // Default settings
    public static Settings2 settings = new Settings2();

    public static class Settings2 {

        public final int threshold;

        public Settings2() {
            threshold = 10;
        }

        public Settings2(final int threshold) {
            this.threshold = threshold;
        }
    }


    public static void clearInstallData(final Context context) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("RateFastApp", Context.MODE_PRIVATE).edit();
        editor.remove("rta_install_date");
        editor.remove("rta_launch_times");
        // apply() writes asynchronously; other keys in the same file, such as "DontAskAgain" and
        // "rta_opt_out", are left as they are.
        editor.apply();
    }
}
