/*
 * Parses the lucky winners response. It stores the whole JSON under LUCKY_USERS_JSON_VALUE, adds
 * one SiteLink per entry to the activity's winnersList, and then closes the progress dialog and
 * refreshes the adapter.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.LuckyWinnersActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.SiteLink;

/**
 * Response listener that caches the lucky winners and adds them to the winners list.
 */
public final class LuckyWinnersResponseListener implements com.android.volley.Response.Listener {

    public final LuckyWinnersActivity activity;

    public LuckyWinnersResponseListener(LuckyWinnersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String csResponse = (String) response;
        try {
            JSONObject json = new JSONObject(csResponse);
            // A response without a "result" array throws here, before the cache write, so nothing
            // is stored or added.
            JSONArray jsonArray = json.getJSONArray("result");
            int cnt = jsonArray.length();
            activity.preferences.edit().putString("LUCKY_USERS_JSON_VALUE", json.toString()).apply();
            // For example, two entries add two SiteLinks built from winning_date and
            // winner_user_no. A bad entry ends the loop, and the entries before it stay in the
            // list.
            for (int i = 0; i < cnt; i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String categoryName = jsonObj.getString("winning_date");
                String offerName = jsonObj.getString("winner_user_no");

                SiteLink model = new SiteLink(categoryName, offerName);
                activity.winnersList.add(model);
            }

        } catch (Exception ex) {
            ex.toString();
        }
        // This runs even when parsing fails, so the dialog always closes and the adapter redraws
        // whatever the list holds.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.adapterHolder.notifyDataSetChanged();
    }
}
