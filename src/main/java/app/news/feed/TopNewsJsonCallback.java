/*
 * Handles the top news response for HomeNewsFragment. It parses the JSON and caches the full
 * object in topNewsPrefs under a language-specific key. It then adds each result entry through
 * addFeedItem and finally closes the loading dialog. TopNewsErrorListener closes the same dialog
 * when the request fails.
 */
package app.news.feed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class TopNewsJsonCallback implements Response.Listener {
    public final HomeNewsFragment fragment;

    @Override
    public final void onResponse(final Object string) {
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing result array throws to the outer catch before the cache write, so nothing
            // is stored or added.
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            int k = jsonArray.length();
            // English uses the unsuffixed TOP_NEWS_JSON_VALUE. An unknown language skips caching,
            // but the loop below still runs.
            switch (fragment.language) {
                case "Hindi":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "English":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.topNewsPrefs.edit().putString("TOP_NEWS_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }

            // An entry lacking rssFeed, authorName or authorUrl is logged and skipped; the other
            // entries are still added.
            for (int i = 0; i < k; ++i) {
                try {
                JSONObject jo;
                jo = jsonArray.getJSONObject(i);
                String name = jo.getString("rssFeed");
                String authorName = jo.getString("authorName");
                String authorUrl = jo.getString("authorUrl");
                // i is the entry's position in the array, not a count of successful adds. If entry
                // 1 is skipped, the next added entry still gets index 2.
                fragment.addFeedItem(name, i, authorName, authorUrl);
                } catch (Exception entryException) {
                    Log.w("TopNewsJsonCallback", "Skipping top news entry " + i, entryException);
                }
            }
        } catch (Exception ignored) {
            // Outer failures, such as unparseable text, a missing result array or a null language,
            // are dropped without logging. Control then continues to the dialog dismissal.
            ignored.toString();
        }
        // This sits after the try/catch, so the dialog closes whether the response was used or
        // not.
        if (fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    public TopNewsJsonCallback(HomeNewsFragment homeNewsFragment) {
        fragment = homeNewsFragment;
    }
}
