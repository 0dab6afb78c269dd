/*
 * Caches a successful sports JSON response in the fragment's jsonPrefs under a key chosen by the
 * fragment's language, with one key per language. The response is parsed first and its serialized
 * form is stored, so text that is not valid JSON throws and nothing is written.
 */
package app.news.feed;

import android.content.SharedPreferences;

import org.json.JSONObject;

import com.android.volley.Response;

public final class SaveSportsJsonListener implements Response.Listener<String> {

    public final NewsFragment owner;

    public SaveSportsJsonListener(final NewsFragment owner) {

        this.owner = owner;
    }

    @Override
    public final void onResponse(final String response) {

        try {
            final JSONObject json = new JSONObject(response);
            final SharedPreferences.Editor editor;
            final String key;
            // For example, "English" maps to "SPORTS_JSON_VALUE" and "Hindi" to
            // "SPORTS_HINDI_JSON_VALUE".
            switch (this.owner.language) {
                case "Hindi":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_HINDI_JSON_VALUE";
                    break;
                case "English":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_JSON_VALUE";
                    break;
                case "Telugu":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_TELUGU_JSON_VALUE";
                    break;
                case "Marathi":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_MARATHI_JSON_VALUE";
                    break;
                case "Tamil":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_TAMIL_JSON_VALUE";
                    break;
                case "Malayalam":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_MALAYALAM_JSON_VALUE";
                    break;
                case "Gujarati":
                    editor = this.owner.jsonPrefs.edit();
                    key = "SPORTS_GUJARATI_JSON_VALUE";
                    break;
                default:
                    // Any other language returns without writing, so no editor is ever left
                    // half-used.
                    return;
            }
            editor.putString(key, json.toString()).apply();
        } catch (Exception e) {
            // Parse failures are ignored, and any value cached earlier under the key stays in
            // place.
            e.toString();
        }
    }
}
