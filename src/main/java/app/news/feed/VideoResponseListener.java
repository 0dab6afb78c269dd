/*
 * Volley success listener that turns a JSON response into ShareInfo entries for a SportsFragment.
 * It first caches the re-serialised response in preferences under a key chosen by language and
 * suffixed with the page. It then walks "items" and adds one ShareInfo per readable item to
 * videoList. Finally it dismisses the progress dialog and refreshes the adapter, whether or not
 * parsing succeeded.
 */
package app.news.feed;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ShareInfo;
import com.android.volley.Response;

public final class VideoResponseListener implements Response.Listener {
    /**
     * Source name and image are copied onto every ShareInfo built from this response.
     */
    public final String sourceName;
    public final String sourceImage;
    /**
     * The page number is appended to the cache key, so each page is stored separately.
     */
    public final int page;
    public final SportsFragment fragment;

    public VideoResponseListener(SportsFragment fragment, int page, String sourceName, String sourceImage) {
        this.fragment = fragment;
        this.page = page;
        this.sourceName = sourceName;
        this.sourceImage = sourceImage;
    }

    @Override
    public final void onResponse(Object o) {
        SportsFragment sportsFragment = this.fragment;
        int page = this.page;
        String sourceName = this.sourceName;
        String sourceImage = this.sourceImage;
        String response = (String) o;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // Invalid JSON or a missing "items" array jumps to the outer catch: nothing is cached
            // or added, but the dialog is still dismissed and the adapter notified.
            JSONArray jSONArray = jSONObject.getJSONArray("items");
            int n = jSONArray.length();
            // Cache the raw response per language and page
            SharedPreferences.Editor editor;
            // A null language makes this String switch throw NullPointerException, which the outer
            // catch handles like bad JSON.
            switch (sportsFragment.language) {
                case "Hindi":
                    editor = sportsFragment.preferences.edit();
                    // For example, Hindi page 2 is stored under VIDEO_HINDI_NEWS_DATA_JSON_VALUE2.
                    editor.putString("VIDEO_HINDI_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                case "English":
                    editor = sportsFragment.preferences.edit();
                    editor.putString("VIDEO_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                case "Telugu":
                    editor = sportsFragment.preferences.edit();
                    editor.putString("VIDEO_TELUGU_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                case "Marathi":
                    editor = sportsFragment.preferences.edit();
                    editor.putString("VIDEO_MARATHI_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                case "Tamil":
                    editor = sportsFragment.preferences.edit();
                    editor.putString("VIDEO_TAMIL_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                case "Malayalam":
                    editor = sportsFragment.preferences.edit();
                    editor.putString("VIDEO_MALAYALAM_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                case "Gujarati":
                    editor = sportsFragment.preferences.edit();
                    editor.putString("VIDEO_GUJARATI_NEWS_DATA_JSON_VALUE" + page, jSONObject.toString()).apply();
                    break;
                // Other languages are not cached, but their items are still parsed below.
                default:
                    break;
            }
            for (int i2 = 0; i2 < n; i2++) {
                try {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                String string = jSONObject2.getString("title");
                String string2 = jSONObject2.getString("thumbnail");
                // Only an empty thumbnail triggers the enclosure fallback; a missing thumbnail key
                // throws and skips the item.
                if (string2.equals("")) {
                    // enclosure must exist as a JSON string. If it is missing, this item is skipped
                    // and the other items are still added.
                    JSONObject jSONObject3 = new JSONObject(jSONObject2.getString("enclosure"));
                    // An empty enclosure object leaves the thumbnail empty.
                    if (jSONObject3.length() > 0) {
                        string2 = jSONObject3.getString("link");
                    }
                }
                String string3 = jSONObject2.getString("link");
                ShareInfo shareInfo = new ShareInfo(string, string2, string3, sourceName, sourceImage);
                // videoList is only appended to, so each response adds to the entries already
                // there.
                sportsFragment.videoList.add(shareInfo);
                } catch (Exception itemException) {
                    Log.w("VideoResponseListener", "Skipping video item " + i2, itemException);
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        if (sportsFragment.progressDialog.isShowing()) {
            sportsFragment.progressDialog.dismiss();
        }
        sportsFragment.adapter.notifyDataSetChanged();
    }
}
