/*
 * Caches the top news response for HomeNewsFragment. The response text is parsed as a JSON object
 * and written back, re-serialized, into the host's topNewsPrefs under a TOP_NEWS_ key for the
 * host's current language. Each new response for a language overwrites the previous one.
 */
package app.news.feed;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.Response;

public final class TopNewsJsonSaveHandler implements Response.Listener {
    public final HomeNewsFragment host;

    public TopNewsJsonSaveHandler(HomeNewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Object response) {
        HomeNewsFragment jsonSaveHandler = this.host;
        // The cast and the null check run before the try, so a non-String response or a null host
        // throws to the caller.
        String jsonString = (String) response;
        Objects.requireNonNull(jsonSaveHandler);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            SharedPreferences.Editor editor;
            // For example, "Telugu" stores under TOP_NEWS_TELUGU_JSON_VALUE. A language outside
            // these seven stores nothing.
            switch (jsonSaveHandler.language) {
                case "English":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Hindi":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    editor = jsonSaveHandler.topNewsPrefs.edit();
                    editor.putString("TOP_NEWS_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception e) {
            // Invalid JSON or a null language ends here, and nothing is written.
            e.toString();
        }
    }
}
