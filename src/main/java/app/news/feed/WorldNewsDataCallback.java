/*
 * Caches one page of world news in fragment.newsPreferences under a key built from
 * fragment.language and the page number, without changing the displayed list. These keys are
 * separate from the page-less ones WorldFeedCallback writes to feedPreferences.
 */
package app.news.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class WorldNewsDataCallback implements Response.Listener {
    public final int page;
    public final WorldNewsFragment fragment;

    public WorldNewsDataCallback(WorldNewsFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        WorldNewsFragment fragment = this.fragment;
        int page = this.page;
        String jsonStr = (String) response;
        try {
            // Text that is not a JSON object throws here, so the earlier value for that key is
            // kept.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Example: Gujarati, page 3 gives "WORLD_GUJARATI_NEWS_DATA_JSON_VALUE3", and English
            // leaves out the language, giving "WORLD_NEWS_DATA_JSON_VALUE3". Other languages store
            // nothing, and a null language throws and is caught below.
            switch (fragment.language) {
                case "Hindi":
                    fragment.newsPreferences.edit().putString("WORLD_HINDI_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "English":
                    fragment.newsPreferences.edit().putString("WORLD_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Telugu":
                    fragment.newsPreferences.edit().putString("WORLD_TELUGU_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Marathi":
                    fragment.newsPreferences.edit().putString("WORLD_MARATHI_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Tamil":
                    fragment.newsPreferences.edit().putString("WORLD_TAMIL_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.newsPreferences.edit().putString("WORLD_MALAYALAM_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.newsPreferences.edit().putString("WORLD_GUJARATI_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
