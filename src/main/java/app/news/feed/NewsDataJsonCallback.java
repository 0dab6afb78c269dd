/*
 * Caches one numbered news data response in the fragment's newsPrefs. Each instance carries the
 * index it was built with. The parsed and re-serialized JSON is stored under a language prefix
 * plus that index, so responses for different indices land under different keys.
 */
package app.news.feed;

import org.json.JSONObject;
import com.android.volley.Response;

public final class NewsDataJsonCallback implements Response.Listener {
    public final HomeNewsFragment fragment;
    /**
     * Suffix for the cache key: with English and index 3, the key is NEWS_DATA_JSON_VALUE3.
     */
    public final int i;


    @Override
    public final void onResponse(final Object string) {
        HomeNewsFragment fragment = this.fragment;
        int index = this.i;
        String response = (String) string;

        try {
            JSONObject jsonObject = new JSONObject(response);
            // An unknown language stores nothing. A null language throws and, like a parse error,
            // is swallowed below without logging.
            switch (fragment.language) {
                case "Hindi":
                    fragment.newsPrefs.edit().putString("HINDI_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "English":
                    fragment.newsPrefs.edit().putString("NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    fragment.newsPrefs.edit().putString("TELUGU_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    fragment.newsPrefs.edit().putString("MARATHI_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    fragment.newsPrefs.edit().putString("TAMIL_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.newsPrefs.edit().putString("MALAYALAM_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.newsPrefs.edit().putString("GUJARATI_NEWS_DATA_JSON_VALUE" + index, jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception ignored) {
            ignored.toString();
        }
    }

    public NewsDataJsonCallback(HomeNewsFragment homeNewsFragment, int id) {
        fragment = homeNewsFragment;
        i = id;
    }
}
