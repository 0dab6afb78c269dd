/*
 * Stateless Volley error callback, shared through one INSTANCE, that only logs the error; unlike
 * DealsErrorListener it leaves the screen's views alone.
 */
package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

import app.util.AppUtils;

public final class DealsErrorLogger implements com.android.volley.Response.ErrorListener {
    /**
     * The class has no fields, so one shared instance serves every request.
     */
    public static final DealsErrorLogger INSTANCE = new DealsErrorLogger();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int unused = DealsOfDayActivity.initMarker;
        com.android.volley.VolleyLog.d("Res :", AppUtils.appendError(error, AppUtils.newBuilder("Error: ")));
    }
}
