/*
 * Reads the list of world news feeds from the "result" array. The whole response is cached in
 * fragment.feedPreferences under a key chosen by fragment.language. The fragment is then asked to
 * load each listed RSS feed through loadRssFeed. Unlike WorldNewsDataCallback, the key carries no
 * page number, so each language keeps a single cached feed list.
 */
package app.news.feed;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WorldFeedCallback implements Response.Listener {
    public final WorldNewsFragment fragment;
    public WorldFeedCallback(WorldNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        WorldNewsFragment fragment = this.fragment;
        String jsonStr = (String) response;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A response without "result" throws here, before caching. Nothing is stored, no feed
            // is loaded, and the outer catch logs the failure.
            JSONArray contacts = jsonObj.getJSONArray("result");
            int count = contacts.length();

            // English uses the plain "WORLD_JSON_VALUE", and other languages insert their name,
            // such as "WORLD_TELUGU_JSON_VALUE". A language outside these cases caches nothing,
            // but its feeds are still loaded.
            switch (fragment.language) {
                case "Hindi":
                    fragment.feedPreferences.edit().putString("WORLD_HINDI_JSON_VALUE", jsonObj.toString()).apply();
                    break;
                case "English":
                    fragment.feedPreferences.edit().putString("WORLD_JSON_VALUE", jsonObj.toString()).apply();
                    break;
                case "Telugu":
                    fragment.feedPreferences.edit().putString("WORLD_TELUGU_JSON_VALUE", jsonObj.toString()).apply();
                    break;
                case "Marathi":
                    fragment.feedPreferences.edit().putString("WORLD_MARATHI_JSON_VALUE", jsonObj.toString()).apply();
                    break;
                case "Tamil":
                    fragment.feedPreferences.edit().putString("WORLD_TAMIL_JSON_VALUE", jsonObj.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.feedPreferences.edit().putString("WORLD_MALAYALAM_JSON_VALUE", jsonObj.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.feedPreferences.edit().putString("WORLD_GUJARATI_JSON_VALUE", jsonObj.toString()).apply();
                    break;
            }

            // Caching happens before this loop, so a bad item still leaves the whole response
            // stored. A bad item is logged and skipped; the other items still reach loadRssFeed.
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject result = contacts.getJSONObject(i);
                    String rssFeed = result.getString("rssFeed");
                    String authorName = result.getString("authorName");
                    String authorUrl = result.getString("authorUrl");
                    // The index passed is the entry's position in "result", not a count of loaded
                    // feeds. If entry 1 is skipped, entries 0 and 2 are still passed as 0 and 2.
                    fragment.loadRssFeed(rssFeed, i, authorName, authorUrl);
                } catch (JSONException e) {
                    Log.e("WorldFeedCallback", "Skipping malformed feed entry " + i, e);
                }
            }

        } catch (Exception e) {
            // A null language also ends up here, because switching on a null string throws.
            Log.e("WorldFeedCallback", "Failed to handle world feed list", e);
        }
    }
}
