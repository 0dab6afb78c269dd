/*
 * Stores the response under GAMES_DATA_JSON_VALUE in dataPrefs only if it parses as a JSON object;
 * otherwise the stored value is left as it was.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.json.JSONObject;

/**
 * Caches the raw games data JSON to {@code SharedPreferences} on success.
 */
public final class GamesDataResponseListener implements com.android.volley.Response.Listener {

    public final MainActivity activity;

    public GamesDataResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        MainActivity act = activity;
        String responseStr = (String) rawResponse;
        try {
            JSONObject gamesJson = new JSONObject(responseStr);
            // The text stored is the parsed object's toString, not the raw response string.
            act.dataPrefs.edit().putString("GAMES_DATA_JSON_VALUE", gamesJson.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
