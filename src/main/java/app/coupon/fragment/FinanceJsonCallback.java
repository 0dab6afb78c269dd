/*
 * Volley success listener that checks the finance response parses as a JSON array and caches its
 * text in the fragment's financePrefs under FINANCE_JSON_DATA.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class FinanceJsonCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public FinanceJsonCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        // A body that is not an array throws before the edit, so the previous cached value is
        // kept.
        try {
            JSONArray jSONArray = new JSONArray(str);
            homeFragment.financePrefs.edit().putString("FINANCE_JSON_DATA", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
