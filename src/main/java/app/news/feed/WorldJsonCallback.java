/*
 * Caches a world news response in the fragment's jsonPrefs under a key chosen by the fragment's
 * language. The text is parsed as a JSON object and stored in re-serialized form. A failed parse
 * is dropped, and nothing is shown or added to the list here.
 */
package app.news.feed;

import org.json.JSONObject;
import com.android.volley.Response;

public final class WorldJsonCallback implements Response.Listener {
    public final WorldNewsFragment fragment;

    @Override
    public final void onResponse(final Object string) {
        WorldNewsFragment fragment = this.fragment;
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // English uses the unsuffixed WORLD_JSON_VALUE. Other language values match no case
            // and store nothing, and a null language throws into the catch below.
            switch (fragment.language) {
                case "Hindi":
                    fragment.jsonPrefs.edit().putString("WORLD_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "English":
                    fragment.jsonPrefs.edit().putString("WORLD_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    fragment.jsonPrefs.edit().putString("WORLD_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    fragment.jsonPrefs.edit().putString("WORLD_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    fragment.jsonPrefs.edit().putString("WORLD_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.jsonPrefs.edit().putString("WORLD_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.jsonPrefs.edit().putString("WORLD_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception ignored) {
            // A parse error or a non-String response is swallowed without logging, so the old
            // cached value remains.
            ignored.toString();
        }
    }

    public WorldJsonCallback(WorldNewsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
