/*
 * Handles the entertainment feed list response. It parses the JSON, caches the whole object under
 * a language-specific key in the fragment's prefs, and then passes each entry of the result array
 * to the fragment's addFeedItem. Caching happens before any entry is read, so a response whose
 * entries are malformed is still stored.
 */
package app.news.feed;

import org.json.JSONArray;
import org.json.JSONObject;
import android.util.Log;
import com.android.volley.Response;

public final class EntertainmentNewsJsonCallback implements Response.Listener {
    public final EntertainmentNewsFragment fragment;

    @Override
    public final void onResponse(final Object string) {

        try {
            JSONObject jsonObject = new JSONObject((String) string);
            // A missing or non-array result throws here, before the cache write, so such a
            // response is neither stored nor shown.
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            int k = jsonArray.length();
            // Uses the same keys as EntertainmentJsonCallback. An unknown language skips the cache
            // write, but the entries are still added.
            switch (fragment.language) {
                case "Hindi":
                    fragment.prefs.edit().putString("ENTERTAINMENT_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "English":
                    fragment.prefs.edit().putString("ENTERTAINMENT_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    fragment.prefs.edit().putString("ENTERTAINMENT_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    fragment.prefs.edit().putString("ENTERTAINMENT_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    fragment.prefs.edit().putString("ENTERTAINMENT_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.prefs.edit().putString("ENTERTAINMENT_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.prefs.edit().putString("ENTERTAINMENT_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }

            for (int i = 0; i < k; i = i + 1) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String name = jo.getString("rssFeed");
                String authorName = jo.getString("authorName");
                String authorUrl = jo.getString("authorUrl");
                // There is no per-entry try, so the first entry missing rssFeed, authorName or
                // authorUrl ends the loop. For example, if entry 2 of 5 lacks authorUrl, entries 0
                // and 1 are added and entries 2 to 4 are not.
                fragment.addFeedItem(name, i, authorName, authorUrl);
            }
        } catch (Exception ignored) {
            // Unlike the sibling callbacks, failures here are logged with their stack trace
            // instead of being dropped silently.
            Log.e("EntertainmentNewsJson", "Failed to parse entertainment response", ignored);
        }
    }

    public EntertainmentNewsJsonCallback(EntertainmentNewsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
