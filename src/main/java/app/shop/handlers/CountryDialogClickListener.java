package app.shop.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bravalia.allinone.onlineshopping.activity.CountryDataActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Handles clicks inside the country-selection dialog.
 *
 * <p>On selection: dismisses the dialog, persists the chosen country name,
 * and for countries other than India opens {@link CountryDataActivity}
 * and finishes {@link MainActivity}.</p>
 */
public final class CountryDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CountryDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity act = activity;
        dialog.dismiss();
        // which indexes countryNames directly, so the dialog items must follow the same order as
        // that array.
        String selectedCountry = act.countryNames[which];

        SharedPreferences.Editor editor = act.prefs.edit();
        editor.putString("USER_COUNTRY_NAME", selectedCountry);
        // CHECKTIMES is set for every choice, India included.
        editor.putBoolean("CHECKTIMES", true);
        editor.apply();

        // Choosing India keeps MainActivity open. Any other country starts CountryDataActivity,
        // passing the name under COUNTRY_N.
        if (!selectedCountry.equals("India")) {
            Intent intent = new Intent(act, CountryDataActivity.class);
            intent.putExtra("COUNTRY_N", selectedCountry);
            act.startActivity(intent);
            act.finish();
        }
    }
}
