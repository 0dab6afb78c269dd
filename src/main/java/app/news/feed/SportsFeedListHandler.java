/*
 * Handles the response to a request for the sports feed list for NewsFragment. The JSON text is
 * parsed and cached in the host's feedPrefs under a SPORTS_ key chosen by the host's language.
 * Each entry's rssFeed, authorName and authorUrl are then handed to the host's loadFeed with the
 * entry's index. The list is stored before any feed loads, so a bad entry later on does not undo
 * the cache.
 */
package app.news.feed;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class SportsFeedListHandler implements Response.Listener {
    public final NewsFragment host;

    public SportsFeedListHandler(NewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Object response) {
        NewsFragment feedListHandler = this.host;
        // The cast and the null check come before the try, so a non-String response or a null host
        // throws out of onResponse instead of being logged.
        String jsonString = (String) response;
        Objects.requireNonNull(feedListHandler);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Without a "result" array the response fails here, before caching, so nothing is
            // stored and no feed loads.
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            int n = jsonArray.length();
            String language= feedListHandler.language;
            int i = 0;
            // For example, "Gujarati" writes SPORTS_GUJARATI_JSON_VALUE. A language outside the
            // seven cases stores nothing, but the feeds below still load.
            switch (language) {
                case "English":
                    SharedPreferences.Editor editor100 = feedListHandler.feedPrefs.edit();
                    editor100.putString("SPORTS_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Hindi":
                    SharedPreferences.Editor editor200 = feedListHandler.feedPrefs.edit();
                    editor200.putString("SPORTS_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    SharedPreferences.Editor editor300 = feedListHandler.feedPrefs.edit();
                    editor300.putString("SPORTS_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    SharedPreferences.Editor editor400 = feedListHandler.feedPrefs.edit();
                    editor400.putString("SPORTS_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    SharedPreferences.Editor editor500 = feedListHandler.feedPrefs.edit();
                    editor500.putString("SPORTS_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    SharedPreferences.Editor editor600 = feedListHandler.feedPrefs.edit();
                    editor600.putString("SPORTS_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    SharedPreferences.Editor editor700 = feedListHandler.feedPrefs.edit();
                    editor700.putString("SPORTS_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }
            // There is no per-entry catch, so an entry missing any of the three fields stops the
            // loop. The loadFeed calls made before it stand, and the later ones are skipped.
            while (i < n) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                feedListHandler.loadFeed(jsonObject2.getString("rssFeed"), i, jsonObject2.getString("authorName"), jsonObject2.getString("authorUrl"));
                i++;
            }
        } catch (Exception e) {
            Log.e("SportsFeedListHandler", "Failed to process sports feed list", e);
        }
    }
}
