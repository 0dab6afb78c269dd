/*
 * Volley success listener that checks the deals response parses as a JSON array and caches its
 * text in the deals fragment's m_Preferences under DEALS_JSON_VALUE.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;

public final class DealsJsonCallback implements Response.Listener {
    public final CouponFragment2 dealsFragment;

    public DealsJsonCallback(CouponFragment2 dealsFragment) {
        this.dealsFragment = dealsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        CouponFragment2 dealsFragment = this.dealsFragment;
        Objects.requireNonNull(dealsFragment);
        // Parsing fails before the edit when the body is not an array, which leaves the earlier
        // cache in place.
        try {
            JSONArray jSONArray = new JSONArray(str);
            dealsFragment.m_Preferences.edit().putString("DEALS_JSON_VALUE", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
