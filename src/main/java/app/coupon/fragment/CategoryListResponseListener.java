/*
 * Turns a category response into list items for the home fragment. The text is parsed as a JSON
 * array and cached in prefs, each element becomes an AppItem appended to categories, and the
 * wrapper is then told to redraw.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.AppItem;

public final class CategoryListResponseListener implements Response.Listener {
    public final HomeFragment homeFragment;

    public CategoryListResponseListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onResponse(final Object object) {
        final HomeFragment homeFragment = this.homeFragment;
        String s = (String) object;
        try {
            JSONArray array = new JSONArray(s);
            int length = array.length();
            // Caching comes before the loop, so the full array is stored even if a later element
            // cannot be read.
            homeFragment.prefs.edit().putString("CATEGORY_JSON_VALUE", array.toString()).apply();
            for (int i = 0; i < length; i++) {
                JSONObject object1 = array.getJSONObject(i);
                String name = object1.getString("catname");
                String image = object1.getString("catimage");
                String code = object1.getString("catcode");

                AppItem item = new AppItem(name, image, code);
                // Items are appended to whatever the list already holds.
                homeFragment.categories.add(item);
            }
        } catch (Exception ignored) {
            ignored.toString();
        }
        homeFragment.categoriesWrapper.notifyDataSetChanged();
    }
}
