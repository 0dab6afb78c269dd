/*
 * Volley success listener that checks the top-shopping response parses as a JSON array and caches
 * its text in cachePrefs under TOP_SHOPPING_JSON_VALUE.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class TopShoppingJsonCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public TopShoppingJsonCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        // Parsing fails before the edit for a body that is not an array, so the earlier cached
        // value stays.
        try {
            JSONArray jSONArray = new JSONArray(str);
            homeFragment.cachePrefs.edit().putString("TOP_SHOPPING_JSON_VALUE", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
