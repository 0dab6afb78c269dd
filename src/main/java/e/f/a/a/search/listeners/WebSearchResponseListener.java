/*
 * Stores a web-search response in preferences under WEB_SEARCH_JSON_VALUE, but only if it parses
 * as a JSON object.
 */
package e.f.a.a.search.listeners;

import com.android.volley.Response;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

import org.json.JSONObject;

public final class WebSearchResponseListener implements Response.Listener {
    public final SearchActivity activity;

    public WebSearchResponseListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        SearchActivity searchActivity = this.activity;
        String str = (String) obj;
        try {
            // Invalid JSON throws before edit(), so the stored value is left as it was.
            searchActivity.prefs.edit().putString("WEB_SEARCH_JSON_VALUE", new JSONObject(str).toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
