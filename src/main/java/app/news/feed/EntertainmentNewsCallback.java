/*
 * Handles one page of entertainment news. The response is cached in newsPreferences under a
 * language-and-page key, the same keys EntertainmentDataCallback uses. Each entry of "items"
 * becomes a ShareInfo appended to fragment.newsList. Finally the progress dialog is closed and the
 * adapter is refreshed. Items are added to the existing list, so successive pages pile up in the
 * order their responses arrive.
 */
package app.news.feed;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ShareInfo;

public final class EntertainmentNewsCallback implements Response.Listener {
    public final int page;
    public final String category;
    public final String source;
    public final EntertainmentNewsFragment fragment;

    public EntertainmentNewsCallback(EntertainmentNewsFragment fragment, int page, String category, String source) {
        this.fragment = fragment;
        this.page = page;
        this.category = category;
        this.source = source;
    }

    @Override
    public final void onResponse(Object response) {

        EntertainmentNewsFragment fragment = this.fragment;
        int page = this.page;
        String category = this.category;
        String source = this.source;
        String jsonStr = (String) response;

        String image, title, content;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A response without an "items" array throws here, before the cache write. Nothing is
            // then stored or added, but the dialog and adapter steps after the try still run.
            JSONArray contacts = jsonObj.getJSONArray("items");
            int count = contacts.length();

            // Example: Tamil, page 1 gives "ENTERTAIMENT_TAMIL_NEWS_DATA_JSON_VALUE1". A language
            // outside these cases caches nothing, yet its items are still added below.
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


            for (int i = 0; i < count; i++) {
                try {
                JSONObject result = contacts.getJSONObject(i);
                title = result.getString("title");
                image = result.getString("thumbnail");
                // With an empty thumbnail, the "enclosure" value is read as text and reparsed. An
                // empty enclosure object leaves image as "". An enclosure without "link" throws
                // and that item is skipped.
                if (image.equals("")) {
                    String image_ = result.getString("enclosure");
                    JSONObject contact2 = new JSONObject(image_);
                    int sizeofimage = contact2.length();
                    if (sizeofimage > 0) {
                        image = contact2.getString("link");
                    }

                }
                content = result.getString("link");
                // category and source come from the constructor, so every item from one response
                // carries the same pair. content holds the item's "link".
                ShareInfo assResp = new ShareInfo(title, image, content, category, source);
                fragment.newsList.add(assResp);
                } catch (Exception ex) {
                    // An item missing a required field is skipped; the rest of the page is kept.
                }
            }

        } catch (Exception e) {
            e.toString();
        }
        // These steps sit outside the try, so the loading dialog closes and the list redraws even
        // when parsing failed.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        // The whole data set is signalled as changed because one response may add any number of
        // rows.
        fragment.adapter.notifyDataSetChanged();
    }
}
