/*
 * Caches the video list response for SportsFragment. The response text is parsed as a JSON object
 * and written back, re-serialized, into the host's videoPrefs under a VIDEO_ key for the host's
 * current language. A newer response for the same language replaces the stored one.
 */
package app.news.feed;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.Response;

public final class VideoJsonSaveHandler implements Response.Listener {
    public final SportsFragment host;

    public VideoJsonSaveHandler(SportsFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Object response) {
        SportsFragment jsonSaveHandler = this.host;
        // The cast and the null check run before the try, so a non-String response or a null host
        // throws to the caller.
        String jsonString = (String) response;
        Objects.requireNonNull(jsonSaveHandler);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            SharedPreferences.Editor editor;
            // For example, "Hindi" stores under VIDEO_HINDI_JSON_VALUE. Any other language value
            // writes nothing.
            switch (jsonSaveHandler.language) {
                case "English":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Hindi":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    editor = jsonSaveHandler.videoPrefs.edit();
                    editor.putString("VIDEO_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception e) {
            // Invalid JSON or a null language ends here, with nothing stored.
            e.toString();
        }
    }
}
