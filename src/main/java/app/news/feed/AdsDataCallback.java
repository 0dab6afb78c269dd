/*
 * Caches an ads response and unpacks its "items" array into four parallel lists on the fragment:
 * adsTitles, adsImages, adsDescriptions and adsLinks. CustomTabClickListener later reads adsLinks
 * by position. The lists are appended to and never cleared here.
 */
package app.news.feed;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdsDataCallback implements Response.Listener
{
    public final HomeNewsFragment fragment;

    public AdsDataCallback(HomeNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response)
    {
        HomeNewsFragment fragment = this.fragment;
        String jsonStr = (String) response;

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray contacts = jsonObj.getJSONArray("items");
            int count = contacts.length();
            // The whole response is cached only after getJSONArray succeeds, so a response without
            // "items" is never stored.
            fragment.adsPreferences.edit().putString("ADS_DATA_JSON_VALUE", jsonObj.toString()).apply();

            for (int i = 0; i < count; i++) {
                JSONObject result = contacts.getJSONObject(i);
                // All four reads happen before any add, so a missing field throws before that item
                // reaches the lists and they stay the same length. The loop then ends, and any
                // later items are dropped.
                String adsTitle = result.getString("AdsTitle");
                String adsImage = result.getString("AdsImage");
                String adsDescription = result.getString("AdsDescription");
                String adsLink = result.getString("AdsLink");
                fragment.adsTitles.add(adsTitle);
                fragment.adsImages.add(adsImage);
                fragment.adsDescriptions.add(adsDescription);
                fragment.adsLinks.add(adsLink);
            }

        } catch (Exception e) {
            e.toString();
        }
    }
}
