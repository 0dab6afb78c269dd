package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.FinanceActivity;

import app.news.model.SiteLink;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the Finance offers JSON response.
 *
 * <p>Caches the raw JSON, reads all category entries, creates a
 * {@link SiteLink} for each, dismisses the progress dialog, and notifies
 * the adapter.</p>
 */
public final class FinanceCategoryListResponseListener implements com.android.volley.Response.Listener {

    public final FinanceActivity activity;

    public FinanceCategoryListResponseListener(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        FinanceActivity act = activity;
        String responseStr = (String) rawResponse;

        try {
            JSONArray results = new JSONArray(responseStr);
            int totalCount = results.length();
            // The array is cached before the loop, so the whole array is saved even if one entry
            // lacks category_name.
            act.preferences.edit().putString("FINANCECAT_JSON_VALUE", results.toString()).apply();

            for (int i = 0; i < totalCount; i++) {
                JSONObject item = results.getJSONObject(i);
                String categoryName = item.getString("category_name");
                // The category name fills both SiteLink arguments.
                SiteLink link = new SiteLink(categoryName, categoryName);
                act.categories.add(link);
            }
        } catch (Exception e) {
            e.toString();
        }

        // This runs after the try, so the dialog closes and act.adapter.notifyDataSetChanged() runs even when
        // parsing failed.
        if (act.progressDialog.isShowing()) {
            act.progressDialog.dismiss();
        }
        act.adapter.notifyDataSetChanged();
    }
}
