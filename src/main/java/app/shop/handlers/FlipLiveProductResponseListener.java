/*
 * Receives the live-sale product response as text, stores it as JSON in the activity's shared
 * preferences under PRODUCT_JSON_VALUE, and then logs the raw response.
 */
package app.shop.handlers;

import android.util.Log;

import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

import org.json.JSONObject;

/**
 * Response listener that caches the live-sale product JSON.
 */
public final class FlipLiveProductResponseListener implements com.android.volley.Response.Listener {

    public final FlipLiveSaleActivity activity;

    public FlipLiveProductResponseListener(FlipLiveSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String csResponse = (String) response;
        try {
            // Only text that parses as a JSON object gets written. Anything else skips the write,
            // but the raw response is still logged below.
            JSONObject json = new JSONObject(csResponse);
            activity.preferences.edit().putString("PRODUCT_JSON_VALUE",
                    json.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
        Log.e("Check Response", csResponse);
    }
}
