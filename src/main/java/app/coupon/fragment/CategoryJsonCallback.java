/*
 * Handles a successful Volley response by parsing the string body as a JSON array and caching its
 * re-serialized text in the fragment's prefs under "CATEGORY_JSON_VALUE".
 */
package app.coupon.fragment;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONArray;

public final class CategoryJsonCallback implements com.android.volley.Response.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(Object obj) {
        HomeFragment fragment = this.fragment;
        String response = (String) obj;
        Objects.requireNonNull(fragment);
        try {
            // Only a body that parses as a JSON array reaches the prefs. A malformed body throws
            // here and leaves the earlier cached value in place.
            JSONArray jSONArray = new JSONArray(response);
            SharedPreferences prefs = fragment.prefs;
            prefs.edit().putString("CATEGORY_JSON_VALUE", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }

    public CategoryJsonCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
