package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.json.JSONObject;

/**
 * Response listener that caches the web search JSON.
 */
public final class WebSearchResponseListener implements e.a.b.m_2.b_2 {

    public final MainActivity activity;

    public WebSearchResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String csResponse = (String) response;
        try {
            // Parsing first means only text that is a valid JSON object is cached. Otherwise the
            // stored value stays unchanged.
            JSONObject json = new JSONObject(csResponse);
            activity.webSearchPreferences.edit().putString("WEB_SEARCH_JSON_VALUE",
                    json.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
