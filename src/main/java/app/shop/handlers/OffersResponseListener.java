package app.shop.handlers;

import android.content.SharedPreferences;

import com.bravalia.allinone.onlineshopping.activity.DealsOffersActivity;

import java.util.Objects;

import org.json.JSONArray;

/**
 * Caches the offers response under "OFFERS_JSON_VALUE". The text is parsed and re-serialized
 * first, so only a valid JSON array is stored; otherwise the previous value stays.
 */
public final class OffersResponseListener implements com.android.volley.Response.Listener {
    public final DealsOffersActivity activity;

    public OffersResponseListener(DealsOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        DealsOffersActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            JSONArray json = new JSONArray(jsonString);
            SharedPreferences.Editor editor = localActivity.preferences.edit();
            editor.putString("OFFERS_JSON_VALUE", json.toString()).apply();
            editor.apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
