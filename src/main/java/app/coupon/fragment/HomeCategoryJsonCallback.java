/*
 * Volley success listener that checks the home-category response parses as a JSON array and caches
 * its text in homeCategoryPrefs under HOME_CATEGORY.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class HomeCategoryJsonCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public HomeCategoryJsonCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        // Parsing fails before the edit for a body that is not an array, so the older cached value
        // stays.
        try {
            JSONArray jSONArray = new JSONArray(str);
            homeFragment.homeCategoryPrefs.edit().putString("HOME_CATEGORY", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
