/*
 * Caches an entertainment feed response in the fragment's prefs under a key chosen by the
 * fragment's language. The response is parsed as a JSON object and stored in re-serialized form,
 * so only text that parses is ever written. Nothing is added to the screen here.
 */
package app.news.feed;

import org.json.JSONObject;
import com.android.volley.Response;

public final class EntertainmentJsonCallback implements Response.Listener {
    public final EntertainmentNewsFragment fragment;

    @Override
    public final void onResponse(final Object string) {
        EntertainmentNewsFragment fragment = this.fragment;
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The seven language names map to seven keys, and English uses the unsuffixed
            // ENTERTAINMENT_JSON_VALUE. Any other language value matches no case, so nothing is
            // written. A null language throws inside the try and is swallowed below.
            switch (fragment.language) {
                case "Hindi":
                    fragment.prefs.edit().putString("ENTERTAINMENT_HINDI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "English":
                    fragment.prefs.edit().putString("ENTERTAINMENT_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Telugu":
                    fragment.prefs.edit().putString("ENTERTAINMENT_TELUGU_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Marathi":
                    fragment.prefs.edit().putString("ENTERTAINMENT_MARATHI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Tamil":
                    fragment.prefs.edit().putString("ENTERTAINMENT_TAMIL_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.prefs.edit().putString("ENTERTAINMENT_MALAYALAM_JSON_VALUE", jsonObject.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.prefs.edit().putString("ENTERTAINMENT_GUJARATI_JSON_VALUE", jsonObject.toString()).apply();
                    break;
            }
        } catch (Exception ignored) {
            // A parse failure or a non-String response ends up here. The error is dropped without
            // logging, and the earlier cached value stays in place.
            ignored.toString();
        }
    }

    public EntertainmentJsonCallback(EntertainmentNewsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
