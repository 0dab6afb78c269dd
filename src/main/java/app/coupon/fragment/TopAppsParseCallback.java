/*
 * Volley success listener that parses the top-apps JSON array and caches its text under
 * TOP_APPS_JSON_VALUE. It adds one AppItem of name, image and link per entry to the fragment's
 * list, then hides the progress dialog and refreshes the section adapter even when parsing failed.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.AppItem;

public final class TopAppsParseCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public TopAppsParseCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            // The cache is written before the loop, so a bad entry later does not prevent the
            // write.
            homeFragment.cachePrefs.edit().putString("TOP_APPS_JSON_VALUE", jSONArray.toString()).apply();
            // A non-object element or a missing key throws and ends the loop; items added earlier
            // remain in the list.
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("name");
                String string2 = jSONObject.getString("image");
                String string3 = jSONObject.getString("link");
                AppItem appItem = new AppItem(string, string2, string3);
                homeFragment.topAppsItems.add(appItem);
            }
        } catch (Exception e) {
            e.toString();
        }
        // Runs after the try, so the dialog closes and the adapter refreshes for a malformed body
        // too.
        if (homeFragment.progressDialog.isShowing()) {
            homeFragment.progressDialog.dismiss();
        }
        homeFragment.topAppsSection.notifyDataSetChanged();
    }
}
