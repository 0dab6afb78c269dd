package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.FinanceActivity;

import org.json.JSONArray;

/**
 * Caches the raw finance category JSON to {@code SharedPreferences}.
 */
public final class FinanceCategoryResponseListener implements com.android.volley.Response.Listener {

    public final FinanceActivity activity;

    public FinanceCategoryResponseListener(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        FinanceActivity act = activity;
        String responseStr = (String) rawResponse;
        try {
            // Only a JSON array is accepted here. The list listener stores an array under the
            // same FINANCECAT_JSON_VALUE key, so the last writer wins.
            JSONArray catJson = new JSONArray(responseStr);
            act.preferences.edit().putString("FINANCECAT_JSON_VALUE", catJson.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
