/*
 * Parses one page of a news feed response, caches the raw JSON and fills the fragment's list. The
 * page is stored in newsPrefs under a key built from the fragment's language and the page number.
 * Each item becomes a ShareInfo tagged with this request's category and tag, and is added to the
 * fragment's newsItems. Afterwards the progress dialog is closed and the adapter is notified, even
 * when parsing failed.
 */
package app.news.feed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

import app.model.ShareInfo;

public final class NewsResponseListener implements Response.Listener<String> {

    public final NewsFragment owner;
    /**
     * The page number is appended to the cache key, so each page is stored separately.
     */
    public final int page;
    /**
     * The category and tag are copied unchanged into every ShareInfo built from this response.
     */
    public final String category;
    public final String tag;

    public NewsResponseListener(final NewsFragment owner, final int page, final String category,
                         final String tag) {

        this.owner = owner;
        this.page = page;
        this.category = category;
        this.tag = tag;
    }

    @Override
    public final void onResponse(final String response) {

        try {
            final JSONObject json = new JSONObject(response);
            // A response without an "items" array throws here, before anything is cached or added.
            final JSONArray items = json.getJSONArray("items");
            final int length = items.length();
            // cache the raw page under the key of the selected language
            switch (this.owner.language) {
                // For example, with "Tamil" and page 2 the key is
                // "SPORTS_TAMIL_NEWS_DATA_JSON_VALUE2". A language not listed skips caching, but
                // the items are still parsed.
                case "Hindi":
                    this.owner.newsPrefs.edit().putString("SPORTS_HINDI_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                case "English":
                    this.owner.newsPrefs.edit().putString("SPORTS_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                case "Telugu":
                    this.owner.newsPrefs.edit().putString("SPORTS_TELUGU_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                case "Marathi":
                    this.owner.newsPrefs.edit().putString("SPORTS_MARATHI_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                case "Tamil":
                    this.owner.newsPrefs.edit().putString("SPORTS_TAMIL_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                case "Malayalam":
                    this.owner.newsPrefs.edit().putString("SPORTS_MALAYALAM_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                case "Gujarati":
                    this.owner.newsPrefs.edit().putString("SPORTS_GUJARATI_NEWS_DATA_JSON_VALUE" + this.page, json.toString()).apply();
                    break;
                default:
                    break;
            }
            // Items are appended and never cleared, so successive pages accumulate. A bad item
            // is logged and skipped; the other items are still added.
            for (int i = 0; i < length; i++) {
                try {
                final JSONObject item = items.getJSONObject(i);
                final String title = item.getString("title");
                String thumbnail = item.getString("thumbnail");
                // When no thumbnail is given, the "enclosure" value is read as a string and parsed
                // as JSON. An empty enclosure object leaves the thumbnail as "".
                if (thumbnail.equals("")) {
                    // fall back to the enclosure link when no thumbnail is given
                    final JSONObject enclosure = new JSONObject(item.getString("enclosure"));
                    if (enclosure.length() > 0) {
                        thumbnail = enclosure.getString("link");
                    }
                }
                final String link = item.getString("link");
                this.owner.newsItems.add(new ShareInfo(title, thumbnail, link, this.category, this.tag));
                } catch (Exception itemException) {
                    Log.w("NewsResponseListener", "Skipping news item " + i, itemException);
                }
            }
        } catch (Exception e) {
            // Invalid JSON or a missing "items" array ends up here and is ignored. The steps below
            // still run, so the dialog never stays open.
            e.toString();
        }
        if (this.owner.progressDialog.isShowing()) {
            this.owner.progressDialog.dismiss();
        }
        // The adapter is notified on every response, including failed ones, so the list redraws
        // whatever newsItems holds.
        this.owner.adapter.notifyDataSetChanged();
    }
}
