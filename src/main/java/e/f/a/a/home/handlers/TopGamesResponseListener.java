/*
 * Handles the top-games response for the game tab. It caches the raw JSON in preferences and then
 * splits the "result" array into banners and "More Games" icons on the fragment. Whatever happens
 * during parsing, it closes the progress dialog, refreshes the adapter and tells the parent
 * listener that the data has loaded.
 */
package e.f.a.a.home.handlers;

import app.games.model.BannerItem;
import app.news.model.AppItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopGamesResponseListener implements Response.Listener {
    public final GameTabFragment fragment;

    public TopGamesResponseListener(GameTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        GameTabFragment fragment = this.fragment;
        String str = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The cache is written before "result" is read, so valid JSON is stored even if its
            // entries turn out to be malformed.
            fragment.prefs.edit().putString("TOP_GAMES_DATA_JSON", jSONObject.toString()).apply();
            JSONArray jSONArray = jSONObject.getJSONArray("result");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                // Each entry needs all three keys. A missing key throws, which ends the loop, but
                // entries already added stay in the lists.
                String string = jSONObject2.getString("bannerlink");
                String string2 = jSONObject2.getString("bannerimage");
                String string3 = jSONObject2.getString("category");
                // Categories other than "Banner" or "Icon" are skipped. BannerItem takes the link
                // first, while AppItem takes the image before the link.
                if (string3.equals("Banner")) {
                    fragment.banners.add(new BannerItem(string, string2));
                } else if (string3.equals("Icon")) {
                    fragment.moreGames.add(new AppItem("More Games", string2, string));
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        // These steps run after the try, so the UI is refreshed and onDataLoaded fires even when
        // parsing fails.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.parent.listener.onDataLoaded();
    }
}
