/*
 * Shows the deals for the shop whose name is stored in shared preferences. The deals come from a
 * JSON array fetched with Volley, or from a cached copy of that array kept in the same
 * preferences. onCreateView picks the path. With no cache and a network, it shows a blocking
 * progress dialog and sends a GET whose reply goes to onDealsResponse. With a cache, it lists the
 * cached deals at once through showCachedDeals and, when online, also sends a refresh request to a
 * separate callback. Both parsers append matching rows to the coupons list, which the inner
 * CouponAdapter reads directly. onDestroyView stops the request queue and dismisses the dialog.
 */
package app.coupon.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bravalia.allinone.onlineshopping.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialogs.AppUtils;
import app.news.model.LabelValue;
import app.social.Placeholder;

public class CouponFragment2 extends Fragment {

    /**
     * Built in onCreateView and attached to the list before any rows exist, so rows appear only
     * after a parser calls notifyDataSetChanged.
     */
    public CouponAdapter adapter;
    /**
     * Backing list for the adapter. onCreateView replaces it with a new empty list, and after that
     * the parsers only append to it; neither parser clears it.
     */
    public List<LabelValue> coupons;
    /**
     * Empty-list label. Each matching row hides it, and only onDealsResponse shows it again, with
     * a no-deals message, when the list ends up empty.
     */
    public TextView noCouponView;
    public final Placeholder lock = new Placeholder();
    /**
     * Created only on the uncached online path and otherwise stays null, which is why
     * onDestroyView checks for null before using it.
     */
    public ProgressDialog progressDialog;
    /**
     * One queue per built view; it is created in onCreateView and stopped in onDestroyView.
     */
    public RequestQueue requestQueue;
    /**
     * Same preferences file that onCreateView reads the shop name from; the cached deals array is
     * stored here under DEALS_JSON_VALUE.
     */
    public SharedPreferences m_Preferences;
    /**
     * Stays empty until onCreateView reads it. An empty or unlisted name matches no branch in
     * either parser, so no rows are added for it.
     */
    public String shopName = "";
    /**
     * Raw cached JSON text. The empty string, which is also the default when the key is absent, is
     * what onCreateView treats as having no cache.
     */
    public String dealsJson = "";
    /**
     * Passed as the mode argument to getSharedPreferences; 0 is the value of Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set from the adapter's row count at the end of onDealsResponse; it is not updated by
     * showCachedDeals.
     */
    public int couponCount = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View host = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Both handles open the same file. This local one is used only to read the shop name,
        // while the field is kept for the parsers.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("allinonesharedpreference", DEFAULT_VALUE);
        m_Preferences = requireActivity().getSharedPreferences("allinonesharedpreference", DEFAULT_VALUE);
        shopName = sharedPreferences.getString("shop_Name", "");
        noCouponView = (TextView) host.findViewById(R.id.no_coupon);
        TextView title = host.findViewById(R.id.titleName);
        title.setText(R.string.available_deals);
        // A fresh list each time the view is built, so rows from an earlier view are dropped when
        // the fragment's view is recreated.
        coupons = new ArrayList<>();
        // newRequestQueue starts its own dispatcher threads at once, so onDestroyView must stop
        // this queue.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(requireActivity());
        ListView view1 = host.findViewById(R.id.listView);
        // The adapter's inflater is taken from the activity passed here.
        adapter = new CouponAdapter(getActivity());
        view1.setAdapter(adapter);
        // The value read here decides which of the two paths below is taken.
        dealsJson = m_Preferences.getString("DEALS_JSON_VALUE", "");
        // Objects.equals would also handle a null value, but getString with an empty default
        // returns the empty string when the key is missing.
        if (Objects.equals(dealsJson, "")) {
            // With no cache and no network, nothing is requested and the list stays empty. In that
            // case noCouponView keeps whatever visibility and text the layout gives it, because
            // only onDealsResponse sets the no-deals message.
            if (AppUtils.isNetworkConnected(requireActivity())) {
                progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Please Wait...");
                // Non-cancelable, so the user cannot dismiss it while the first request is
                // pending; onDealsResponse dismisses it once the body has been processed.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The GET body is expected to be a JSON array of deal objects with offer_id,
                // coupon_title and coupon_code keys.
                final String JSON_URL = "https://tools.vcommission.com/api/coupons.php?apikey=YOUR_API_KEY";
                // Volley delivers responses on the main thread, so onDealsResponse can change
                // views directly.
                Response.Listener<String> listener = response -> onDealsResponse(response);
                Response.ErrorListener errorListener = new DealsErrorHandler(this);
                // StringRequest hands the whole response body to the listener as one string.
                StringRequest request = new StringRequest(Request.Method.GET, JSON_URL, listener, errorListener);
                // add only enqueues the request, so the reply arrives after onCreateView has
                // returned the view.
                requestQueue.add(request);
            }
        } else {
            // Cached deals are shown right away; a fresh request is still sent when online
            if (AppUtils.isNetworkConnected(requireActivity())) {
                // Raw listener type; the callback is given this fragment.
                Response.Listener callback = new DealsJsonCallback(this);
                // A single shared listener instance is used for errors on the refresh request.
                Response.ErrorListener errorListener = DealsErrorLogListener.INSTANCE;
                final StringRequest request = new StringRequest(Request.Method.GET, "https://tools.vcommission.com/api/coupons.php?apikey=YOUR_API_KEY", callback, errorListener);
                // Enqueued before showCachedDeals runs, but its reply can only be delivered after
                // this method returns.
                requestQueue.add(request);
            }
            // Runs synchronously, so the cached rows are already in the list before any reply to
            // the refresh request can be delivered.
            showCachedDeals();
        }
        return host;
    }

    /**
     * Parses the body as a JSON array, caches the whole array, then appends each element whose
     * coupon_code is empty and whose offer_id pairs with shopName in the chain below. It is only
     * registered on the uncached path, where progressDialog was created first. Example: if the
     * body holds two elements with the same matching offer_id, one with coupon_code "" and one
     * with "SAVE10", only the first is added, so couponCount ends at 1 and noCouponView stays
     * hidden.
     */
    private void onDealsResponse(String response) {
        try {

            // If the body is not a JSON array, this throws; nothing is cached, and execution skips
            // to the dismiss and count steps with no new rows.
            JSONArray arr = new JSONArray(response);
            int len = arr.length();
            SharedPreferences.Editor editor = m_Preferences.edit();
            // The full array is re-serialised and stored before any filtering. The cache therefore
            // holds the deals of every shop, and showCachedDeals can filter it for whichever shop
            // is selected next time.
            editor.putString("DEALS_JSON_VALUE", arr.toString());
            // apply updates the in-memory value at once and writes to disk in the background.
            editor.apply();

            for (int i = 0; i < len; i++) {
                // Throws if an element is not a JSON object, which ends the loop at that element.
                JSONObject object = arr.getJSONObject(i);

                // Each of these three reads throws when its key is missing, so an element lacking
                // any key stops the loop there.
                String offerId = object.getString("offer_id");
                String couponTitle = object.getString("coupon_title");
                String couponCode = object.getString("coupon_code");

                // Only deals without a coupon code for the selected shop are listed
                if (!couponCode.equals("")) {
                    continue;
                }

                // Each branch needs both the exact, case-sensitive shop name and one offer id. The
                // chain is else-if, so each element is added at most once per pass. Every branch
                // does the same three steps, so supporting a new shop means adding one branch here
                // and the same branch in showCachedDeals.
                if (shopName.equals("Amazon") && offerId.equals("414")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Flipkart") && offerId.equals("412")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Paytm") && offerId.equals("1022")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Shopclues") && offerId.equals("122")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Myntra") && offerId.equals("22")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Jabong") && offerId.equals("126")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Naaptol") && offerId.equals("446")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Pizza Hut") && offerId.equals("442")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Voonik") && offerId.equals("3156")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Ebay") && offerId.equals("1018")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Homeshop18") && offerId.equals("402")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Ajio") && offerId.equals("2710")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("MR Voonik") && offerId.equals("6598")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Tatacliq") && offerId.equals("2792")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("NNNOW") && offerId.equals("2978")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Zivame") && offerId.equals("100")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Limeroad") && offerId.equals("280")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Nykaa") && offerId.equals("232")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Biba") && offerId.equals("1490")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("STALk BUY LOVE") && offerId.equals("230")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Clovia") && offerId.equals("146")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Chumbak") && offerId.equals("735")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("PrettySecrets") && offerId.equals("186")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Bluestone") && offerId.equals("713")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Voylla") && offerId.equals("1686")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Mobikwik") && offerId.equals("3012")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Firstcry") && offerId.equals("2031")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("MakemyTrip") && offerId.equals("647")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Yatra") && offerId.equals("1052")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Cleartrip") && offerId.equals("2175")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Expedia") && offerId.equals("779")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Treebo") && offerId.equals("2860")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("ZoomCar") && offerId.equals("2295")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("TicketGoose") && offerId.equals("98")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Dominos Pizza") && offerId.equals("180")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Pizza Hut") && offerId.equals("2784")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("LittleApp") && offerId.equals("2784")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Patanjali") && offerId.equals("2031")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("PepperFry") && offerId.equals("52")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Printland") && offerId.equals("90")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Bookmyflower") && offerId.equals("398")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("IGP") && offerId.equals("709")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Floweraura") && offerId.equals("787")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("MyFlowerTree") && offerId.equals("1720")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("giftalove") && offerId.equals("1292")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Netmeds") && offerId.equals("2119")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Healthkart") && offerId.equals("1480")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Medlife") && offerId.equals("3012")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // The exception is logged. Rows added before the failing element stay in the
            // list, and execution continues to the dismiss and count steps below.
            Log.e("CouponFragment2", "Could not parse deals response", e);
        }
        // progressDialog is non-null here because this listener is only set up on the path that
        // creates and shows the dialog. The check skips a dialog that is no longer showing.
        if (progressDialog.isShowing()) progressDialog.dismiss();


            // getCount returns coupons.size(), so this counts every row in the list, not only
            // those added in this pass.
            couponCount = adapter.getCount();

            // Zero when the body was not an array, held no elements, or had no element that passed
            // both the coupon-code filter and a shop pair.
            if (couponCount == 0) {
                noCouponView.setText(R.string.no_deals_available);
                noCouponView.setVisibility(View.VISIBLE);
            }
            // The adapter reads coupons on each call, so the ListView only draws the appended rows
            // after this notification.
            adapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds rows from the cached array using the same filter as onDealsResponse, but it never
     * touches the progress dialog or sets the no-deals message. It appends without clearing
     * coupons, so each call adds another copy of the matching rows. onCreateView calls it only
     * after finding a non-empty cache.
     */
    public final void showCachedDeals() {
        int i;
        try {
            // Re-reads the stored value instead of using the caller's copy, so it reflects any
            // write made to the key since then.
            dealsJson = m_Preferences.getString("DEALS_JSON_VALUE", "");
            // An empty or non-array string throws here, and the catch leaves the list as it was.
            JSONArray arr = new JSONArray(dealsJson);
            int len = arr.length();
            for (i = 0; i < len; i++) {
                JSONObject object = arr.getJSONObject(i);
                String offerId = object.getString("offer_id");
                String couponTitle = object.getString("coupon_title");
                String couponCode = object.getString("coupon_code");

                // Only deals without a coupon code for the selected shop are listed
                if (!couponCode.equals("")) {
                    continue;
                }

                // Same shop and offer-id pairs as in onDealsResponse. Keep both chains in step
                // when adding or changing a shop, or the cached and fresh lists will list
                // different deals for it.
                if (shopName.equals("Amazon") && offerId.equals("414")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Flipkart") && offerId.equals("412")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Paytm") && offerId.equals("1022")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Shopclues") && offerId.equals("122")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Myntra") && offerId.equals("22")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Jabong") && offerId.equals("126")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Naaptol") && offerId.equals("446")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Pizza Hut") && offerId.equals("442")) {
                    // As in onDealsResponse, this shop name has a second branch with another offer
                    // id further down the chain.
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Voonik") && offerId.equals("3156")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Ebay") && offerId.equals("1018")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Homeshop18") && offerId.equals("402")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Ajio") && offerId.equals("2710")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("MR Voonik") && offerId.equals("6598")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Tatacliq") && offerId.equals("2792")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("NNNOW") && offerId.equals("2978")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Zivame") && offerId.equals("100")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Limeroad") && offerId.equals("280")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Nykaa") && offerId.equals("232")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Biba") && offerId.equals("1490")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("STALk BUY LOVE") && offerId.equals("230")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Clovia") && offerId.equals("146")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Chumbak") && offerId.equals("735")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("PrettySecrets") && offerId.equals("186")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Bluestone") && offerId.equals("713")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);

                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Voylla") && offerId.equals("1686")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Mobikwik") && offerId.equals("3012")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Firstcry") && offerId.equals("2031")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("MakemyTrip") && offerId.equals("647")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Yatra") && offerId.equals("1052")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Cleartrip") && offerId.equals("2175")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Expedia") && offerId.equals("779")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Treebo") && offerId.equals("2860")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("ZoomCar") && offerId.equals("2295")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("TicketGoose") && offerId.equals("98")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Dominos Pizza") && offerId.equals("180")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Pizza Hut") && offerId.equals("2784")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("LittleApp") && offerId.equals("2784")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Patanjali") && offerId.equals("2031")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("PepperFry") && offerId.equals("52")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Printland") && offerId.equals("90")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Bookmyflower") && offerId.equals("398")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("IGP") && offerId.equals("709")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Floweraura") && offerId.equals("787")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("MyFlowerTree") && offerId.equals("1720")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("giftalove") && offerId.equals("1292")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Netmeds") && offerId.equals("2119")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Healthkart") && offerId.equals("1480")) {
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }

                 else if (shopName.equals("Medlife") && offerId.equals("3012")) {
                    // Last pair; elements matching no pair add nothing.
                    LabelValue listData = new LabelValue(offerId, couponTitle, couponCode);
                    coupons.add(listData);
                    noCouponView.setVisibility(View.GONE);
                }
            }

        } catch (Exception e1) {
            // The exception is logged. Rows appended before the failure stay in the list
            // and are still shown by the notify call below.
            Log.e("CouponFragment2", "Could not parse cached deals", e1);
        }
        // There is no zero check here. When nothing matches, noCouponView keeps the visibility and
        // text it had before this call.
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner adapter over the fragment's coupons field. Because it reads the outer field on every
     * call, it sees both the new list created in onCreateView and any rows appended later, once
     * notifyDataSetChanged is called.
     */
    public class CouponAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public CouponAdapter(Context context) {
            // The inflater is taken once from the context passed in, which in onCreateView is the
            // hosting activity.
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {

            // Row count is the current size of the outer list, so it grows as either parser
            // appends rows.
            return coupons.size();
        }

        @Override
        public Object getItem(int i) {
            // List.get throws for a position outside the list; ListView only asks for positions
            // below getCount.
            return coupons.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A recycled row view is reused when the list offers one. Both texts are set on every
            // call, so a reused row never shows text from its previous position.
            View host = convertView;
            if (host == null)
                host = inflater.inflate(R.layout.deal_list, viewGroup, false);

            TextView couponCategory = host.findViewById(R.id.dealCategory);
            TextView couponAccuracy = host.findViewById(R.id.couponAccuracy);
            // Shows the label field of the LabelValue built by the parsers.
            couponCategory.setText((coupons.get(i)).label);
            // Every row shows the same fixed text, whatever the deal.
            couponAccuracy.setText("100");
            return host;
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the queue halts its dispatcher threads, so queued requests are not processed
        // after the view is gone. The next onCreateView builds a new queue.
        if (requestQueue != null) requestQueue.stop();
        // Dismissing here avoids the leaked-window error Android reports when a dialog is still
        // showing as its activity goes away. The field is null when the cached or offline path was
        // taken.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

}
