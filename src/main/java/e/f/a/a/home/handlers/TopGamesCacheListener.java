/*
 * Stores a top-games response in preferences under TOP_GAMES_DATA_JSON after checking that it
 * parses as a JSON object.
 */
package e.f.a.a.home.handlers;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TopGamesCacheListener implements Response.Listener {
    public final GameTabFragment fragment;

    public TopGamesCacheListener(GameTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        GameTabFragment fragment = this.fragment;
        // The cast sits outside the try, so a non-String response would throw out of the listener.
        String str = (String) obj;
        try {
            // Invalid JSON throws before edit(), so the stored value stays as it was.
            fragment.prefs.edit().putString("TOP_GAMES_DATA_JSON", new JSONObject(str).toString()).apply();
        } catch (Exception e) {
            e.toString();
        }
    }
}
