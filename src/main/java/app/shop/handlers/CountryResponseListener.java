/*
 * Volley success callback that reads a "country" field from a JSON object response and records it
 * both on the main activity and in its preferences.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import java.util.Objects;

import org.json.JSONObject;

public final class CountryResponseListener implements com.android.volley.Response.Listener {
    public final MainActivity activity;

    public CountryResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivity localActivity = activity;
        // Volley hands the body over as an Object, so the request must deliver a String or this
        // cast throws.
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            JSONObject json = new JSONObject(jsonString);
            // A missing key or a body that is not an object throws before either store, so
            // userCountry and the saved USER_COUNTRY_NAME keep their old values.
            String country = json.getString("country");
            localActivity.userCountry = country;
            localActivity.prefs.edit().putString("USER_COUNTRY_NAME", country).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
