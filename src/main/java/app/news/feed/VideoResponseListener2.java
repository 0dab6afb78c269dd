/*
 * Handles the response that lists video feeds for the sports fragment. The whole response is
 * cached in jsonPrefs under a key for the fragment's language. Each entry of the "result" array is
 * then handed to the fragment's loadFeed with its feed URL, its position and its author name and
 * URL. Caching happens before the loop, so the list is stored even when every entry fails.
 */
package app.news.feed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class VideoResponseListener2 implements Response.Listener<String> {

    public final SportsFragment owner;

    public VideoResponseListener2(final SportsFragment owner) {

        this.owner = owner;
    }

    @Override
    public final void onResponse(final String response) {

        try {
            final JSONObject json = new JSONObject(response);
            // A response without a "result" array throws here, so nothing is cached or loaded.
            final JSONArray results = json.getJSONArray("result");
            final int length = results.length();
            // For example, "Malayalam" is stored under "VIDEO_MALAYALAM_JSON_VALUE". A language
            // not listed skips caching, but the feeds are still loaded.
            switch (this.owner.language) {
                case "Hindi":
                    this.owner.jsonPrefs.edit().putString("VIDEO_HINDI_JSON_VALUE", json.toString()).apply();
                    break;
                case "English":
                    this.owner.jsonPrefs.edit().putString("VIDEO_JSON_VALUE", json.toString()).apply();
                    break;
                case "Telugu":
                    this.owner.jsonPrefs.edit().putString("VIDEO_TELUGU_JSON_VALUE", json.toString()).apply();
                    break;
                case "Marathi":
                    this.owner.jsonPrefs.edit().putString("VIDEO_MARATHI_JSON_VALUE", json.toString()).apply();
                    break;
                case "Tamil":
                    this.owner.jsonPrefs.edit().putString("VIDEO_TAMIL_JSON_VALUE", json.toString()).apply();
                    break;
                case "Malayalam":
                    this.owner.jsonPrefs.edit().putString("VIDEO_MALAYALAM_JSON_VALUE", json.toString()).apply();
                    break;
                case "Gujarati":
                    this.owner.jsonPrefs.edit().putString("VIDEO_GUJARATI_JSON_VALUE", json.toString()).apply();
                    break;
                default:
                    break;
            }
            for (int i = 0; i < length; i++) {
                try {
                final JSONObject item = results.getJSONObject(i);
                // The index i is passed along with each feed. A missing field skips only that
                // entry; the other feeds are still loaded.
                this.owner.loadFeed(item.getString("rssFeed"), i, item.getString("authorName"),
                        item.getString("authorUrl"));
                } catch (Exception entryException) {
                    Log.w("VideoResponseListener2", "Skipping feed entry " + i, entryException);
                }
            }
        } catch (Exception e) {
            // Invalid JSON or a missing "result" array ends here and is ignored, and no feed is
            // loaded.
            e.toString();
        }
    }
}
