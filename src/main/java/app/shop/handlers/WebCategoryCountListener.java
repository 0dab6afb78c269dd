/*
 * Volley success callback that caches the web search JSON, counts its "result" items per
 * web_category, and stores five counts in the main activity's count preferences.
 */
package app.shop.handlers;

import android.content.SharedPreferences;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebCategoryCountListener implements com.android.volley.Response.Listener {
    public final MainActivity activity;

    public WebCategoryCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            JSONObject json = new JSONObject(jsonString);
            // Saved before the array is read, so a body lacking "result" is still cached while the
            // counts stay unchanged.
            localActivity.webSearchPrefs.edit().putString("GROUP_WEB_SEARCH_JSON_VALUE", json.toString()).apply();

            JSONArray resultArray = json.getJSONArray("result");
            int length = resultArray.length();

            SharedPreferences.Editor editor = localActivity.countKeeperPrefs.edit();
            // Counts start at zero on each call, so they describe this response only, not a
            // running total.
            int social = 0;
            int hotel = 0;
            int food = 0;
            int flight = 0;
            int deals = 0;

            for (int i = 0; i < length; i++) {
                JSONObject item = resultArray.getJSONObject(i);
                // An item without web_category throws and skips the apply below, so all five
                // stored counts keep their previous values.
                String category = item.getString("web_category");
                // Matches are exact and case-sensitive. A result of Social, Social, Food, Books
                // gives SOCIAL_COUNT 2, FOOD_COUNT 1 and zero for Hotel, Flight and Deals; Books
                // is not counted.
                switch (category) {
                    case "Social":
                        social++;
                        break;
                    case "Hotel":
                        hotel++;
                        break;
                    case "Food":
                        food++;
                        break;
                    case "Flight":
                        flight++;
                        break;
                    case "Deals":
                        deals++;
                        break;
                    default:
                        /* ignore */
                }
            }

            // All five keys are written, zeros included, so a category absent from this response
            // is reset to 0.
            editor.putInt("SOCIAL_COUNT", social);
            editor.putInt("HOTEL_COUNT", hotel);
            editor.putInt("FOOD_COUNT", food);
            editor.putInt("FLIGHT_COUNT", flight);
            editor.putInt("DEALS_COUNT", deals);
            editor.apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
