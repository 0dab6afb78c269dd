package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Reads "country" from the response, keeps it on the activity and caches it. If the key is
 * missing, neither the field nor the stored value changes.
 */
public final class CountryResponseListener implements e.a.b.m_2.b_2 {
    public final MainActivity activity;

    public CountryResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object response) {
        MainActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            JSONObject json = new JSONObject(jsonString);
            String country = json.getString("country");
            localActivity.userCountry = country;
            localActivity.countryPrefs.edit().putString("USER_COUNTRY_NAME", country).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
