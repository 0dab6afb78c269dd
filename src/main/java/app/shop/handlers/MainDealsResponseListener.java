/*
 * Volley success callback that caches the deals-and-offers JSON object in the main activity's
 * category preferences under CATEGORY_DEALS_OFFERS_JSON.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import java.util.Objects;

import org.json.JSONObject;

public final class MainDealsResponseListener implements com.android.volley.Response.Listener {
    public final MainActivity activity;

    public MainDealsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            // Parsing first means only a body that is a JSON object gets stored; anything else
            // throws here and the previous cached value stays. The stored text is the
            // re-serialized object, so its spacing may differ from the raw body.
            JSONObject json = new JSONObject(jsonString);
            localActivity.categoryPrefs.edit().putString("CATEGORY_DEALS_OFFERS_JSON", json.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
