/*
 * Caches one page of a video response in the sports fragment's newsPrefs. The key joins a
 * language-specific prefix with the page number given at construction. The response is parsed as
 * JSON and re-serialized before it is stored, so invalid text throws, is ignored, and leaves any
 * earlier cached value unchanged.
 */
package app.news.feed;

import android.content.SharedPreferences;

import org.json.JSONObject;

import com.android.volley.Response;

public final class SaveVideoJsonListener implements Response.Listener<String> {

    public final SportsFragment owner;
    /**
     * The page number is the key's suffix; the same language and page overwrite the same entry.
     */
    public final int page;

    public SaveVideoJsonListener(final SportsFragment owner, final int page) {

        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onResponse(final String response) {

        try {
            final JSONObject json = new JSONObject(response);
            final SharedPreferences.Editor editor;
            final String key;
            // For example, "English" with page 3 gives "VIDEO_NEWS_DATA_JSON_VALUE3", and
            // "Gujarati" with page 1 gives "VIDEO_GUJARATI_NEWS_DATA_JSON_VALUE1".
            switch (this.owner.language) {
                case "Hindi":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_HINDI_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                case "English":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                case "Telugu":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_TELUGU_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                case "Marathi":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_MARATHI_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                case "Tamil":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_TAMIL_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                case "Malayalam":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_MALAYALAM_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                case "Gujarati":
                    editor = this.owner.newsPrefs.edit();
                    key = "VIDEO_GUJARATI_NEWS_DATA_JSON_VALUE" + this.page;
                    break;
                default:
                    // An unrecognised language stores nothing.
                    return;
            }
            editor.putString(key, json.toString()).apply();
        } catch (Exception e) {
            // A parse failure is swallowed and nothing is written.
            e.toString();
        }
    }
}
