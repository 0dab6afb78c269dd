/*
 * Volley success listener that parses live news JSON for LiveNewsFragment. It shows or hides
 * liveNewsView depending on whether "result" has entries, caches the response in preferences and
 * appends one AppItem per complete entry to newsList. It then dismisses the progress dialog and
 * refreshes the adapter.
 */
package app.news.feed;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.AppItem;
import com.android.volley.Response;

public final class LiveNewsResponseListener implements Response.Listener {
    public final LiveNewsFragment fragment;

    public LiveNewsResponseListener(LiveNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object o) {
        LiveNewsFragment liveNewsFragment = this.fragment;
        String str2 = (String) o;
        try {
            JSONObject jSONObject = new JSONObject(str2);
            JSONArray jSONArray = jSONObject.getJSONArray("result");
            int n = jSONArray.length();
            if (n > 0) {
                liveNewsFragment.liveNewsView.setVisibility(View.VISIBLE);
            } else {
                liveNewsFragment.liveNewsView.setVisibility(View.GONE);
            }
            // Caching happens before the entries are read, so a bad entry never prevents it; the
            // saved text is the re-serialised object, not the raw response.
            liveNewsFragment.preferences.edit().putString("LIVE_NEWS_JSON_DATA", jSONObject.toString()).apply();
            for (int i = 0; i < n; i++) {
                try {
                    JSONObject object = jSONArray.getJSONObject(i);
                    String string = object.getString("site_name");
                    String string2 = object.getString("site_image");
                    String string3 = object.getString("site_link");
                    AppItem news = new AppItem(string, string2, string3);
                    // newsList is only appended to, so repeated responses add rows again unless
                    // the fragment clears the list.
                    liveNewsFragment.newsList.add(news);
                } catch (Exception entryException) {
                    // An entry lacking a field is skipped; the remaining entries are still added.
                }
            }
        } catch (Exception exception) {
            exception.toString();
        }
        // This runs after both success and failure; invalid JSON or a missing "result" array
        // leaves the visibility and the cache unchanged.
        if (liveNewsFragment.progressDialog.isShowing()) {
            liveNewsFragment.progressDialog.dismiss();
        }
        liveNewsFragment.adapter.notifyDataSetChanged();
    }
}
