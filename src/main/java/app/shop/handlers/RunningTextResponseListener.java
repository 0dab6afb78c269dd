/*
 * Receives the running-text response as a JSON array and saves the first element's text and link
 * to the activity's news preferences under RUNNING_TEXT and RUNNING_LINK.
 */
package app.shop.handlers;

import android.content.SharedPreferences;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response listener that stores the running text and its link.
 */
public final class RunningTextResponseListener implements com.android.volley.Response.Listener {

    public final MainActivity activity;

    public RunningTextResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String csResponse = (String) response;
        try {
            String link = "";
            JSONArray jsonArray = new JSONArray(csResponse);
            SharedPreferences.Editor responseEditor = activity.newsPrefs.edit();
            // For an empty array, both keys are written as empty strings. For
            // [{"text":"Sale","link":"x"}], "Sale" and "x" are stored and any later elements are
            // ignored.
            if (jsonArray.length() <= 0) {
                responseEditor.putString("RUNNING_TEXT", "");
            } else {
                JSONObject jsonObj = jsonArray.getJSONObject(0);
                String text = jsonObj.getString("text");
                link = jsonObj.getString("link");
                responseEditor.putString("RUNNING_TEXT", text);
            }
            // Both keys go through one editor and are applied once, so the text and link are saved
            // together. A parse error skips both.
            responseEditor.putString("RUNNING_LINK", link).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
