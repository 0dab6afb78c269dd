/*
 * Volley success callback on the profile screen that caches the deals-and-offers JSON object in
 * the activity's prefs under CATEGORY_DEALS_OFFERS_JSON. MainDealsResponseListener uses the same
 * key in the main activity's category preferences.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

import java.util.Objects;

import org.json.JSONObject;

public final class UserProfileDealsResponseListener implements com.android.volley.Response.Listener {
    public final UserProfileActivity activity;

    public UserProfileDealsResponseListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        UserProfileActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            // A body that is not a JSON object throws here, and the cached value stays as it was.
            JSONObject json = new JSONObject(jsonString);
            localActivity.prefs.edit().putString("CATEGORY_DEALS_OFFERS_JSON", json.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
