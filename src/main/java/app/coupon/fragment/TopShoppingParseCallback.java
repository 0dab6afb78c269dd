/*
 * Volley success listener that parses the top-shopping JSON array, caches its text under
 * TOP_SHOPPING_JSON_VALUE and appends one AppItem of name, image and link per entry to
 * shoppingItems. It then closes the progress dialog and refreshes the shopping section, whether or
 * not parsing succeeded.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.AppItem;

public final class TopShoppingParseCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public TopShoppingParseCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            // Caching comes before the loop, so the array is stored even if an entry later fails.
            homeFragment.cachePrefs.edit().putString("TOP_SHOPPING_JSON_VALUE", jSONArray.toString()).apply();
            // A non-object element or a missing name, image or link key throws and stops the loop;
            // earlier items stay added.
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("name");
                String string2 = jSONObject.getString("image");
                String string3 = jSONObject.getString("link");
                AppItem appItem = new AppItem(string, string2, string3);
                homeFragment.shoppingItems.add(appItem);
            }
        } catch (Exception e) {
            e.toString();
        }
        // Outside the try, so a malformed body still clears the dialog and refreshes the adapter.
        if (homeFragment.progressDialog.isShowing()) {
            homeFragment.progressDialog.dismiss();
        }
        homeFragment.shoppingSection.notifyDataSetChanged();
    }
}
