/*
 * Turns one page of a home news response into list items for HomeNewsFragment. The parsed JSON is
 * cached in the host's newsDataPrefs under a language prefix plus the page number. Every entry of
 * the "items" array is then turned into a ShareInfo of title, image URL, link, category and
 * source, and appended to the host's newsItems. Once parsing ends, normally or by exception, the
 * progress dialog is dismissed and the adapter is notified to redraw.
 */
package app.news.feed;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ShareInfo;
import com.android.volley.Response;

public final class NewsItemsHandler implements Response.Listener {
    public final HomeNewsFragment host;
    /**
     * page chooses the cache key, while category and source are copied unchanged into every
     * ShareInfo made from this response.
     */
    public final int page;
    public final String category;
    public final String source;

    public NewsItemsHandler(HomeNewsFragment host, int page, String category, String source) {
        this.host = host;
        this.page = page;
        this.category = category;
        this.source = source;
    }

    @Override
    public final void onResponse(Object response) {
        HomeNewsFragment newsItemsHandler = this.host;
        int page = this.page;
        String category = this.category;
        String source = this.source;
        String jsonString = (String) response;
        // This check sits outside the try, so a null host throws to the caller rather than being
        // caught.
        Objects.requireNonNull(newsItemsHandler);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A response without an "items" array fails here, before anything is cached or added.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            int n = jsonArray.length();
            String str2;
            String url;
            ShareInfo shareInfo;
            // Example: "English" with page 1 stores under NEWS_DATA_JSON_VALUE1, and "Telugu" with
            // page 4 under TELUGU_NEWS_DATA_JSON_VALUE4. Any other language caches nothing, but
            // its items are still added.
            switch (newsItemsHandler.language) {
                case "English":
                    SharedPreferences.Editor editor100 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "NEWS_DATA_JSON_VALUE";
                    editor100.putString(str2 + page, jsonObject.toString()).apply();
                    break;
                case "Hindi":
                    SharedPreferences.Editor editor200 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "HINDI_NEWS_DATA_JSON_VALUE";
                    editor200.putString(str2 + page, jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    SharedPreferences.Editor editor300 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "TAMIL_NEWS_DATA_JSON_VALUE";
                    editor300.putString(str2 + page, jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    SharedPreferences.Editor editor400 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "TELUGU_NEWS_DATA_JSON_VALUE";
                    editor400.putString(str2 + page, jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    SharedPreferences.Editor editor500 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "MARATHI_NEWS_DATA_JSON_VALUE";
                    editor500.putString(str2 + page, jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    SharedPreferences.Editor editor600 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "MALAYALAM_NEWS_DATA_JSON_VALUE";
                    editor600.putString(str2 + page, jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    SharedPreferences.Editor editor700 = newsItemsHandler.newsDataPrefs.edit();
                    str2 = "GUJARATI_NEWS_DATA_JSON_VALUE";
                    editor700.putString(str2 + page, jsonObject.toString()).apply();
                    break;
            }
            int i = 0;
            while (i < n) {
                try {
                JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                String string = jsonObject3.getString("title");
                String string2 = jsonObject3.getString("thumbnail");
                // A missing field, or an enclosure that is not a JSON object, skips only that item.
                // The other items are still added.
                if (string2.equals("")) {
                    // no thumbnail: fall back to the enclosure's link, if it has one
                    JSONObject jsonObject4 = new JSONObject(jsonObject3.getString("enclosure"));
                    // An enclosure of {} leaves url as the empty thumbnail string. An enclosure of
                    // {"link":"b.png"} makes url b.png.
                    if (jsonObject4.length() > 0) {
                        string2 = jsonObject4.getString("link");
                    }
                    url = string2;
                } else {
                    url = string2;
                }
                // string2 now holds the article link, and url keeps the image chosen above.
                string2 = jsonObject3.getString("link");
                shareInfo = new ShareInfo(string, url, string2, category, source);
                // newsItems grows with each response, so entries from later pages follow earlier
                // ones.
                newsItemsHandler.newsItems.add(shareInfo);
                } catch (Exception e3) {
                    e3.toString();
                }
                i++;
            }
        } catch (Exception e2) {
            // This is reached only from parsing, the "items" lookup or the language switch, since
            // each item has its own catch. In that case no item is added.
            e2.toString();
        }
        // This runs after the try, so the dialog closes and the list refreshes whether parsing
        // succeeded or not.
        if (newsItemsHandler.progressDialog.isShowing()) {
            newsItemsHandler.progressDialog.dismiss();
        }
        newsItemsHandler.adapter.notifyDataSetChanged();
    }
}
