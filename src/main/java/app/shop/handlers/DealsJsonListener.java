/*
 * Caches a Volley string response under "DEALS_OFFERS_JSON_VALUE" in the activity's dealsPrefs,
 * but only when it parses as a JSON object.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

import org.json.JSONObject;

/**
 * Parses the response as JSON and stores it in the preferences.
 */
public final class DealsJsonListener implements com.android.volley.Response.Listener<String> {

    public final DealsOfDayActivity activity;


    public DealsJsonListener(final DealsOfDayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(final String response) {
        try {
            // The text is stored as JSONObject re-serialises it; a response that is not a JSON
            // object throws, is caught below and leaves the stored value unchanged.
            JSONObject jsonObject = new JSONObject(response);
            activity.dealsPrefs.edit().putString("DEALS_OFFERS_JSON_VALUE",
                    jsonObject.toString()).apply();
        } catch (Exception ex) {
            ex.toString();
        }
    }

}
