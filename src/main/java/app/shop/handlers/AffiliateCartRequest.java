package app.shop.handlers;

import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * String request used by {@link FlipLiveSaleActivity} that sends an empty
 * body together with JSON content-type and affiliate headers.
 */
public class AffiliateCartRequest extends com.android.volley.toolbox.StringRequest {

    public AffiliateCartRequest(FlipLiveSaleActivity activity, int method, String url,
                                com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // Request headers
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls.
        headers.put("Content-Type", "application/json");
        headers.put("Fk-Affiliate-Id", "YOUR_AFFILIATE_ID");
        headers.put("Fk-Affiliate-Token", "YOUR_AFFILIATE_TOKEN");
        return headers;
    }

    // Request body (empty)
    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // This returns a zero-length array rather than null.
        return new byte[0];
    }
}
