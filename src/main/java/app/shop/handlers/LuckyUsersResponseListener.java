/*
 * Receives the lucky users response as text and stores it in the activity's shared preferences
 * under LUCKY_USERS_JSON_VALUE. No list or view is updated here.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.LuckyWinnersActivity;

import org.json.JSONObject;

/**
 * Response listener that caches the lucky users JSON.
 */
public final class LuckyUsersResponseListener implements com.android.volley.Response.Listener {

    public final LuckyWinnersActivity activity;

    public LuckyUsersResponseListener(LuckyWinnersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String csResponse = (String) response;
        try {
            // If the response is not a JSON object, this throws before the preference write, so
            // the earlier stored value stays.
            JSONObject json = new JSONObject(csResponse);
            activity.preferences.edit().putString("LUCKY_USERS_JSON_VALUE", json.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
