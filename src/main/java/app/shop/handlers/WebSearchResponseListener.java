/*
 * Receives the web search response as text and stores it as JSON in the main activity's web search
 * preferences under WEB_SEARCH_JSON_VALUE.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.json.JSONObject;

/**
 * Response listener that caches the web search JSON.
 */
public final class WebSearchResponseListener implements com.android.volley.Response.Listener {

    public final MainActivity activity;

    public WebSearchResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String csResponse = (String) response;
        try {
            // If the text is not a JSON object, this throws and nothing is written, so any earlier
            // stored value stays.
            JSONObject json = new JSONObject(csResponse);
            activity.webSearchPrefs.edit().putString("WEB_SEARCH_JSON_VALUE",
                    json.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
