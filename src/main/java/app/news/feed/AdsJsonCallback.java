/*
 * Caches an ad configuration response in the fragment's adsPrefs under ADS_DATA_JSON_VALUE. The
 * response text is parsed as a JSON object and written back in re-serialized form. A response that
 * fails to parse is dropped, and the previously stored value stays.
 */
package app.news.feed;

import org.json.JSONObject;
import com.android.volley.Response;

public final class AdsJsonCallback implements Response.Listener {
    public final HomeNewsFragment fragment;

    @Override
    public final void onResponse(Object string) {
        HomeNewsFragment fragment = this.fragment;
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            fragment.adsPrefs.edit().putString("ADS_DATA_JSON_VALUE", jsonObject.toString()).apply();
        } catch (Exception ignored) {
            ignored.toString();
        }
    }

    public AdsJsonCallback(HomeNewsFragment homeNewsFragment) {
        super();
        fragment = homeNewsFragment;
    }
}
