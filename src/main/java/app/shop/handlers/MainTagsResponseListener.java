/*
 * Volley success callback that reads a JSON array of tag entries and saves each entry's two tags
 * to one of two preference objects, chosen by its "category". CategoryTag entries go to the
 * category preferences and StoreTag entries to the tab preferences.
 */
package app.shop.handlers;

import android.content.SharedPreferences;
import android.util.Log;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainTagsResponseListener implements com.android.volley.Response.Listener {
    public final MainActivity activity;

    public MainTagsResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MainActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            JSONArray tagArray = new JSONArray(jsonString);
            // Two editors are needed because the two kinds of tag live in different preference
            // objects.
            SharedPreferences.Editor categoryEditor = localActivity.categoryPrefs.edit();
            SharedPreferences.Editor storeEditor = localActivity.tabPrefs.edit();
            int length = tagArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject tagObject = tagArray.getJSONObject(i);
                // All three fields are read before the category is checked, so even an entry of
                // another kind must carry them or the whole array fails.
                String tagOne = tagObject.getString("tag_one");
                String tagTwo = tagObject.getString("tag_two");
                String tagType = tagObject.getString("category");
                // Matching is exact and case-sensitive, and other categories are skipped. With two
                // CategoryTag entries the second overwrites the first, since both write the same
                // keys.
                if (tagType.equals("CategoryTag")) {
                    categoryEditor.putString("CATEGORY_TAG_ONE", tagOne);
                    categoryEditor.putString("CATEGORY_TAG_TWO", tagTwo);
                } else if (tagType.equals("StoreTag")) {
                    storeEditor.putString("STORE_TAG_ONE", tagOne);
                    storeEditor.putString("STORE_TAG_TWO", tagTwo);
                }
            }
            // Applied only after the whole loop. If any entry fails to parse, neither editor is
            // applied and no tags from this response are saved.
            categoryEditor.apply();
            storeEditor.apply();
        } catch (Exception e) {
            // A bad body is logged with its stack trace, and the stored tags keep their previous
            // values.
            Log.e("MainTagsResponseListener", "Failed to parse tag list", e);
        }
    }
}
