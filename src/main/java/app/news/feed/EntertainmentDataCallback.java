/*
 * Stores one page of an entertainment news response in fragment.newsPreferences and does not touch
 * the displayed list. The key is chosen by fragment.language and has the page number appended.
 * EntertainmentNewsCallback writes the same keys, so whichever response arrives last wins for a
 * given language and page.
 */
package app.news.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class EntertainmentDataCallback implements Response.Listener
{
    public final int page;
    public final EntertainmentNewsFragment fragment;
    public EntertainmentDataCallback(EntertainmentNewsFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }
    @Override
    public final void onResponse(Object response) {
        EntertainmentNewsFragment fragment = this.fragment;
        int page = this.page;
        String jsonStr = (String)response;

        try {
            // Text that is not a JSON object throws here, so nothing is written and the earlier
            // value for that key stays.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Example: Hindi, page 2 gives "ENTERTAIMENT_HINDI_NEWS_DATA_JSON_VALUE2", while
            // English omits the language part. Any other language stores nothing, and a null
            // language throws inside the try and is caught.
            switch (fragment.language) {
                case "Hindi":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_HINDI_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "English":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Telugu":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_TELUGU_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Marathi":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_MARATHI_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Tamil":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_TAMIL_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Malayalam":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_MALAYALAM_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
                case "Gujarati":
                    fragment.newsPreferences.edit().putString("ENTERTAIMENT_GUJARATI_NEWS_DATA_JSON_VALUE" + page, jsonObj.toString()).apply();
                    break;
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
