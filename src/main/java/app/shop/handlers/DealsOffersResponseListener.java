/*
 * Parses a JSON array of coupon entries into SiteInfo objects appended to the activity's offers
 * list, after first caching the array text under OFFERS_JSON_VALUE. Parsing, caching and list
 * updates share one try block. Closing the progress dialog and refreshing the adapter sit outside
 * it, so they run whether parsing succeeds or fails.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.DealsOffersActivity;

import app.news.model.SiteInfo;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the Deals & Offers coupon JSON response.
 *
 * <p>Reads all coupon entries, creates a {@link SiteInfo} for each,
 * caches the raw JSON to {@code SharedPreferences}, dismisses the
 * progress dialog, and notifies the adapter.</p>
 */
public final class DealsOffersResponseListener implements com.android.volley.Response.Listener {

    public final DealsOffersActivity activity;

    public DealsOffersResponseListener(DealsOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        DealsOffersActivity act = activity;
        String responseStr = (String) rawResponse;

        try {
            JSONArray results = new JSONArray(responseStr);
            int totalCount = results.length();
            // Cached before the loop, so the whole array is stored even if a later entry lacks one
            // of the keys read below.
            act.preferences.edit().putString("OFFERS_JSON_VALUE", results.toString()).apply();

            for (int i = 0; i < totalCount; i++) {
                JSONObject item = results.getJSONObject(i);
                String offerId     = item.getString("offer_id");
                String offerName   = item.getString("offer_name");
                String couponLabel = item.getString("coupon_title");
                String couponCode  = item.getString("coupon_code");
                String storeImage  = item.getString("store_image");
                String storeUrl    = item.getString("store_link");

                SiteInfo couponInfo = new SiteInfo(offerId, offerName,
                        couponLabel, couponCode, storeImage, storeUrl);
                // Nothing here clears offers, so each response adds to the list; entries added
                // before a failing entry stay.
                act.offers.add(couponInfo);
            }
        } catch (Exception e) {
            e.toString();
        }

        if (act.progressDialog.isShowing()) {
            act.progressDialog.dismiss();
        }
        act.adapter.notifyDataSetChanged();
    }
}
