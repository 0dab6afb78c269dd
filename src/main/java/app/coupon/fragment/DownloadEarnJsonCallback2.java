/*
 * Handles a successful Volley response by parsing the string body as a JSON object and caching its
 * re-serialized text in the fragment's downloadEarnPrefs under "DOWNLOAD_EARN_JSON".
 */
package app.coupon.fragment;

import android.content.SharedPreferences;

import java.util.Objects;

import org.json.JSONObject;

public final class DownloadEarnJsonCallback2 implements com.android.volley.Response.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(Object obj) {
        HomeFragment fragment = this.fragment;
        String response = (String) obj;
        Objects.requireNonNull(fragment);
        try {
            // Only a body that parses as a JSON object is stored. A malformed body throws and
            // leaves the previous cached value untouched.
            JSONObject jSONObject = new JSONObject(response);
            SharedPreferences prefs = fragment.downloadEarnPrefs;
            prefs.edit().putString("DOWNLOAD_EARN_JSON", jSONObject.toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }

    public DownloadEarnJsonCallback2(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
