/*
 * Volley success listener that checks the top-apps response parses as a JSON array and caches its
 * text in cachePrefs under TOP_APPS_JSON_VALUE.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class TopAppsJsonCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public TopAppsJsonCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        // A body that is not an array throws before the edit, so the older cached value is kept.
        try {
            JSONArray jSONArray = new JSONArray(str);
            homeFragment.cachePrefs.edit().putString("TOP_APPS_JSON_VALUE", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
