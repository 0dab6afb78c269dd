/*
 * Volley success callback for the deals screen. It caches the whole response in preferences and
 * turns each "result" item into a TitleLink appended to the activity's list. It then hides the
 * loader and refreshes the adapter.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.TitleLink;

public final class DealsResponseListener implements com.android.volley.Response.Listener {
    public final DealsOfDayActivity activity;

    public DealsResponseListener(DealsOfDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        DealsOfDayActivity localActivity = activity;
        String jsonString = (String) response;
        Objects.requireNonNull(localActivity);
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray array = json.getJSONArray("result");
            int length = array.length();

            // Saved before the loop, so a bad item later on still leaves this cache written.
            localActivity.dealsPrefs.edit().putString("DEALS_OFFERS_JSON_VALUE", json.toString()).apply();

            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);
                String link = item.getString("link");
                String image = item.getString("image");
                // The item's link fills both the first and third constructor arguments, with the
                // image in between.
                TitleLink titleLink = new TitleLink(link, image, link);
                // Items are appended to what the list already holds. If item 3 of 5 lacks "image",
                // items 1 and 2 stay added and items 3 to 5 are skipped.
                localActivity.dealsList.add(titleLink);
            }
        } catch (Exception e) {
            e.toString();
        }
        // Runs after the try, so the loader is hidden and the adapter notified even when parsing
        // failed.
        localActivity.loadingView.setVisibility(View.GONE);
        localActivity.dealsAdapter.notifyDataSetChanged();
    }
}
