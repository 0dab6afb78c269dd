/*
 * Stores a coupon response in the coupon fragment's prefs under COUPONS_JSON_VALUE once it parses
 * as a JSON array; nothing is displayed.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import org.json.JSONArray;

public final class CouponsJsonListener implements Response.Listener {
    public final CouponFragment couponFragment;

    public CouponsJsonListener(final CouponFragment couponFragment) {
        this.couponFragment = couponFragment;
    }


    @Override
    public final void onResponse(final Object object) {
        final CouponFragment couponFragment = this.couponFragment;
        String s = (String) object;
        try {
            JSONArray array = new JSONArray(s);
            // The value is written only after parsing succeeds, so text that is not a JSON array
            // is never cached and the previous value stays.
            couponFragment.prefs.edit().putString("COUPONS_JSON_VALUE", array.toString()).apply();
        } catch (Exception ignored) {
            ignored.toString();

        }


    }

}
