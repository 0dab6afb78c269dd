/*
 * Volley success listener that parses a JSON object whose result array lists reward entries. It
 * caches the whole object in the fragment's download-earn preferences, appends one SiteDetails per
 * entry to the fragment's list, then hides the progress dialog and refreshes the section adapter;
 * those last two steps run whether or not parsing succeeded.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.SiteDetails;

public final class DownloadEarnJsonCallback implements Response.Listener {
    public final HomeFragment homeFragment;

    public DownloadEarnJsonCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HomeFragment homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray("result");
            int length = jSONArray.length();
            // The whole object is cached before the loop, so it is stored even if a later entry
            // fails.
            homeFragment.downloadEarnPrefs.edit().putString("DOWNLOAD_EARN_JSON", jSONObject.toString()).apply();
            // A missing key in any entry throws and ends the loop; entries added before it stay in
            // the list.
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String string = jSONObject2.getString("rid");
                String string2 = jSONObject2.getString("name");
                String string3 = jSONObject2.getString("image");
                String string4 = jSONObject2.getString("links");
                String string5 = jSONObject2.getString("description");
                String string6 = jSONObject2.getString("reward_points");
                // Constructor order differs from read order: rid, links, image, name, description,
                // reward_points.
                SiteDetails siteDetails = new SiteDetails(string, string4, string3, string2, string5, string6);
                homeFragment.downloadEarnItems.add(siteDetails);
            }
        } catch (Exception e) {
            e.toString();
        }
        if (homeFragment.progressDialog.isShowing()) {
            homeFragment.progressDialog.dismiss();
        }
        homeFragment.downloadEarnSection.notifyDataSetChanged();
    }
}
