/*
 * Stores one page of sports news data for NewsFragment. The response is parsed as a JSON object
 * and written to the host's newsDataPrefs. The key is a SPORTS_ language prefix followed by the
 * page number given at construction. Each page and language keeps its own entry, and a newer
 * response for the same page replaces it.
 */
package app.news.feed;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.Response;

public final class SportsNewsDataSaveHandler implements Response.Listener {
    public final NewsFragment host;
    /**
     * The page number appended to the key. It is fixed when the request is built, so responses
     * that arrive out of order still go to the right page.
     */
    public final int page;

    public SportsNewsDataSaveHandler(NewsFragment host, int page) {
        this.host = host;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        NewsFragment newsDataSaveHandler = this.host;
        int page = this.page;
        String jsonString = (String) response;
        Objects.requireNonNull(newsDataSaveHandler);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            SharedPreferences.Editor editor;
            // Example: "Marathi" with page 5 gives SPORTS_MARATHI_NEWS_DATA_JSON_VALUE5, with no
            // separator between the prefix and the number. A language outside the seven cases
            // writes nothing.
            switch (newsDataSaveHandler.language) {
                case "English":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
                case "Hindi":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_HINDI_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_TAMIL_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_TELUGU_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_MARATHI_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_MALAYALAM_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    editor = newsDataSaveHandler.newsDataPrefs.edit();
                    editor.putString("SPORTS_GUJARATI_NEWS_DATA_JSON_VALUE" + page, jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception e) {
            // Malformed JSON or a null language lands here, with nothing stored, and the handler
            // returns normally.
            e.toString();
        }
    }
}
