/*
 * Caches a tab response object in the shop fragment's tabPrefs under TAB_JSON_DATA when it parses
 * as a JSON object.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TabJsonListener implements Response.Listener {
    public final ShopFragment shopFragment;

    public TabJsonListener(final ShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }


    @Override
    public final void onResponse(final Object object) {
        final ShopFragment shopFragment = this.shopFragment;
        String s = (String) object;
        try {
            JSONObject root = new JSONObject(s);
            // SubCategoryFilterListener writes the same key, so whichever response arrives last is
            // the one stored.
            shopFragment.tabPrefs.edit().putString("TAB_JSON_DATA", root.toString()).apply();
        } catch (final Exception ignored) {
            ignored.toString();
        }
    }

}
