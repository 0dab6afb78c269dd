/*
 * Volley success listener that checks the response body parses as a JSON array and caches its
 * re-serialised text in the fragment's categories preferences under CATEGORIES_DATA_JSON_VALUE.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class CategoriesJsonCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public CategoriesJsonCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        // A body that is not a JSON array throws before the edit, so the earlier cached value
        // stays; apply writes the change asynchronously.
        try {
            JSONArray jSONArray = new JSONArray(str);
            homeFragment.categoriesPrefs.edit().putString("CATEGORIES_DATA_JSON_VALUE", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
