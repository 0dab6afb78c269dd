/*
 * Parses the live news response as a JSON object and stores its text in
 * fragment.liveNewsPreferences under "LIVE_NEWS_JSON_DATA". A response that is not a JSON object
 * throws before the write, which leaves any stored value unchanged.
 */
package app.news.feed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LiveNewsCallback implements Response.Listener {
    public final HomeNewsFragment fragment;
    public LiveNewsCallback(HomeNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        HomeNewsFragment fragment = this.fragment;
        String jsonStr = (String) response;

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            fragment.liveNewsPreferences.edit().putString("LIVE_NEWS_JSON_DATA", jsonObj.toString()).apply();

        } catch (Exception error) {
            error.toString();
        }
    }
}
