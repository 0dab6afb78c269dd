package app.shop.handlers;

import android.util.Log;

import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.SiteRecord;

/**
 * Response listener that caches the live-sale offers and adds them to the offer list.
 */
public final class OffersResponseListener2 implements com.android.volley.Response.Listener {

    public final FlipLiveSaleActivity activity;

    public OffersResponseListener2(FlipLiveSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast is outside the try, so a response that is not a String throws before the
        // progress dialog is dismissed.
        String csResponse = (String) response;
        try {
            JSONObject json = new JSONObject(csResponse);
            JSONArray jsonArray = json.getJSONArray("allOffersList");
            int cnt = jsonArray.length();
            // The whole response is cached before any offer is parsed. A malformed entry later
            // still leaves it stored; that entry is skipped and the other offers are still added.
            activity.preferences.edit().putString("PRODUCT_JSON_VALUE", json.toString()).apply();
            for (int i = 0; i < cnt; i++) {
              try {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                // startTime is passed to Date as milliseconds since the epoch. It is formatted as
                // day, full month name and year in the device's default time zone.
                long micros = jsonObj.getLong("startTime");
                SimpleDateFormat format = new SimpleDateFormat("dd-MMMM-yyyy");
                String categoryName = format.format(new Date(micros));
                String offerName = jsonObj.getString("name");
                String rateNumber = jsonObj.getString("title");
                String aboutOfferTxt = jsonObj.getString("description");
                String link = jsonObj.getString("url");
                JSONArray jsonArray2 = jsonObj.getJSONArray("imageUrls");
                // Only the first image is used. An empty imageUrls array throws and skips this entry.
                JSONObject object2 = jsonArray2.getJSONObject(0);
                String imgURL = object2.getString("url");

                SiteRecord model = new SiteRecord(categoryName, offerName, rateNumber,
                        aboutOfferTxt, link, imgURL);
                activity.productList.add(model);
              } catch (Exception entryEx) {
                Log.e("OffersResponseListener2", "Skipping offer " + i, entryEx);
              }
            }
        } catch (Exception ex) {
            Log.e("OffersResponseListener2", "Could not parse offers", ex);
        }
        // This runs whether or not parsing succeeded, so the dialog closes and the adapter shows
        // whatever was added.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.productAdapter.notifyDataSetChanged();
        Log.e("Check Response", csResponse);
    }
}
