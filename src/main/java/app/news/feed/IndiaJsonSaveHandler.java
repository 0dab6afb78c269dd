/*
 * Caches the India feed list response for NewsTabFragment without loading any feeds. The JSON text
 * is parsed and written back, re-serialized, into the host's feedPrefs. It uses the same
 * per-language keys that IndiaFeedListHandler writes, so a response handled by either one replaces
 * the stored copy.
 */
package app.news.feed;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.Response;

public final class IndiaJsonSaveHandler implements Response.Listener {
    public final NewsTabFragment host;

    public IndiaJsonSaveHandler(NewsTabFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Object response) {
        NewsTabFragment jsonSaveHandler = this.host;
        // The cast and the null check run before the try, so a non-String response or a null host
        // throws to the caller.
        String jsonString = (String) response;
        Objects.requireNonNull(jsonSaveHandler);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            SharedPreferences.Editor editor;
            // Unlike IndiaFeedListHandler, this stores any well-formed JSON object, with no
            // "result" array required. A language outside the seven cases writes nothing.
            switch (jsonSaveHandler.language) {
                case "English":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Hindi":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    editor = jsonSaveHandler.feedPrefs.edit();
                    editor.putString("INDIA_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception e) {
            // Malformed JSON or a null language ends up here. Nothing is stored and the handler
            // returns normally.
            e.toString();
        }
    }
}
