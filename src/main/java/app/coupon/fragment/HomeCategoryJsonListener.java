/*
 * Caches a home category response in the home fragment's homePrefs under HOME_CATEGORY_DATA_JSON
 * when it parses as a JSON array; no list is changed.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import org.json.JSONArray;

public final class HomeCategoryJsonListener implements Response.Listener {
    public final HomeFragment homeFragment;

    public HomeCategoryJsonListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onResponse(final Object object) {
        final HomeFragment homeFragment = this.homeFragment;
        String s = (String) object;
        try {
            JSONArray array = new JSONArray(s);

            // Text that fails to parse is not stored, so the earlier cached value remains.
            homeFragment.homePrefs.edit().putString("HOME_CATEGORY_DATA_JSON", array.toString()).apply();
        } catch (final Exception ignored) {
            ignored.toString();
        }
    }

}
