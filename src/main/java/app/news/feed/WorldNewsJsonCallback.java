/*
 * Turns one numbered world news feed response into list items for WorldNewsFragment. The response
 * is parsed and cached whole in newsDataPrefs under a language prefix plus this instance's index.
 * Each entry of its items array becomes a ShareInfo carrying the category and subsection given at
 * construction. Afterwards the progress dialog is closed and the adapter notified, whether or not
 * parsing succeeded.
 */
package app.news.feed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ShareInfo;
import com.android.volley.Response;

public final class WorldNewsJsonCallback implements Response.Listener {
    public final WorldNewsFragment fragment;
    /**
     * Suffix for the cache key: with Tamil and index 2, the key is
     * WORLD_TAMIL_NEWS_DATA_JSON_VALUE2.
     */
    public final int i;
    /**
     * Copied unchanged, together with subsection, into every ShareInfo built from this response.
     */
    public final String category;
    public final String subsection;

    @Override
    public final void onResponse(Object string) {

        WorldNewsFragment fragment = this.fragment;
        int index = this.i;
        String category = this.category;
        String subsection = this.subsection;
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing items array throws to the outer catch before caching. The dialog and
            // adapter steps at the end still run.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            int k = jsonArray.length();
            ShareInfo item;
            // An unknown language skips the cache write, but items are still built below.
            switch (fragment.language) {
                case "Hindi":
                    fragment.newsDataPrefs.edit().putString("WORLD_HINDI_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "English":
                    fragment.newsDataPrefs.edit().putString("WORLD_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    fragment.newsDataPrefs.edit().putString("WORLD_TELUGU_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    fragment.newsDataPrefs.edit().putString("WORLD_MARATHI_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    fragment.newsDataPrefs.edit().putString("WORLD_TAMIL_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.newsDataPrefs.edit().putString("WORLD_MALAYALAM_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.newsDataPrefs.edit().putString("WORLD_GUJARATI_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
            }

            for (int i = 0; i < k; i = i + 1) {
                try {
                JSONObject jo = jsonArray.getJSONObject(i);
                String title = jo.getString("title");
                String thumbnail = jo.getString("thumbnail");
                // An empty thumbnail falls back to the enclosure field. That field is read as a
                // string and parsed as its own JSON object, so a missing or unparseable enclosure
                // throws and the entry is skipped.
                if (thumbnail.equals("")) {
                    String enclosureBlock = jo.getString("enclosure");
                    JSONObject enclosureObject = new JSONObject(enclosureBlock);
                    // An empty enclosure object leaves the thumbnail as the empty string. An
                    // enclosure with keys but no link throws, and the entry is skipped.
                    if (enclosureObject.length() > 0) thumbnail = enclosureObject.getString("link");
                }
                String link = jo.getString("link");
                item = new ShareInfo(title, thumbnail, link, category, subsection);
                // Items are only appended here. A bad entry is logged and skipped, and the loop
                // continues with the next entry.
                fragment.items.add(item);
                } catch (Exception e) {
                    Log.w("WorldNewsJsonCallback", "Skipping malformed feed item " + i, e);
                }
            }
        } catch (Exception ignored) {
            ignored.toString();
        }
        // This runs after the try/catch, so the dialog closes even when the response could not be
        // used.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        // Notifies the adapter after every response, including one that added no items.
        fragment.adapter.notifyDataSetChanged();
    }

    public WorldNewsJsonCallback(WorldNewsFragment fragment, int i, String category, String subsection) {
        super();
        this.fragment = fragment;
        this.i = i;
        this.category = category;
        this.subsection = subsection;
    }
}
