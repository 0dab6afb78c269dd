/*
 * Shows the coupon codes for one shop in a list, where tapping a row copies that row's code to the
 * clipboard. The shop is chosen by a name saved in shared preferences. When no coupon feed is
 * cached yet, onCreateView shows a blocking progress dialog and fetches the feed with Volley;
 * parseCoupons then caches the raw JSON array and keeps only the entries for that shop. When a
 * cache exists, onCreateView fires a refresh request handled by a separate listener and fills the
 * list from the cache through loadSavedCoupons right away. Both parsers append to the shared
 * coupons list that the inner CouponAdapter reads live, and each ends with notifyDataSetChanged so
 * the ListView redraws. The request queue and the dialog are torn down in onDestroyView and
 * onDestroy.
 */
package app.coupon.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.android.volley.toolbox.Volley;

/**
 * All state lives in public fields set up in onCreateView, so none of them may be used before the
 * view has been created.
 */
public class CouponFragment extends Fragment {
    /**
     * Passed as the request method of both StringRequests; in Volley 0 is Request.Method.GET, so
     * both feed requests are GETs.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Only passed to Objects.requireNonNull before each request; being final and set by a
     * constructor call here, it is never null, so those checks never throw.
     */
    public final Placeholder responseHelper = new Placeholder();
    /**
     * Opened in onCreateView; holds the cached feed under COUPONS_JSON_VALUE and the chosen shop
     * under shop_Name.
     */
    public SharedPreferences prefs;
    /**
     * Recreated empty on every onCreateView, so a rebuilt view does not inherit rows from the
     * previous one; both parsers only append to it.
     */
    public List<LabelValue> coupons;
    /**
     * Hidden as soon as any coupon matches; shown again only by parseCoupons when nothing matched.
     * loadSavedCoupons never shows it.
     */
    public TextView noCouponView;
    /**
     * Created only on the first-fetch path, so it stays null whenever a cache already exists;
     * every dismissal checks for null first.
     */
    public ProgressDialog progressDialog;
    public CouponAdapter adapter;
    /**
     * An empty name, the default when nothing was saved, matches no branch in either parser, so
     * the list then stays empty.
     */
    public String shopName = "";
    /**
     * A new queue is built on every onCreateView and stopped in onDestroyView.
     */
    public RequestQueue requestQueue;
    /**
     * Set only at the end of parseCoupons, to the adapter's count, which is coupons.size().
     */
    public int couponCount = 0;
    /**
     * Raw cached feed text. The empty string is the "nothing cached yet" marker that onCreateView
     * tests; loadSavedCoupons reloads it from preferences.
     */
    public String couponsJson = "";

    /**
     * Only delegates to the superclass; all setup waits for onCreateView, because it needs the
     * inflated views and a live activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Same preferences file that the shop name comes from; both parsers read and write the
        // cached feed through this handle.
        prefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        // With no saved shop this is the empty string, so no filter branch can match.
        shopName = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE).getString("shop_Name", "");
        noCouponView = view.findViewById(R.id.no_coupon);
        coupons = new ArrayList<>();
        // Tied to the activity context, so the queue can outlive a detached fragment until
        // onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(requireActivity());
        ListView listView = view.findViewById(R.id.listView);
        // The adapter reads the coupons field on every call, so rows added later appear once
        // notifyDataSetChanged runs.
        adapter = new CouponAdapter(getActivity());
        listView.setAdapter(adapter);
        // getString with an empty default means a missing key and a never-fetched feed are handled
        // the same way.
        couponsJson = prefs.getString("COUPONS_JSON_VALUE", "");
        // Objects.equals also treats a null value as "not equal to empty", so it falls into the
        // cached branch, where parsing fails and is logged.
        if (Objects.equals(couponsJson, "")) {
            // Offline with no cache, nothing is requested and no dialog is shown; the list stays
            // empty and the no-coupon view keeps its layout visibility.
            if (AppUtils.isNetworkConnected(requireActivity())) {
                // The dialog blocks the screen only on this first fetch, because there is nothing
                // cached to show meanwhile.
                progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
                progressDialog.setMessage("Please Wait...");
                // Not cancelable, so the user cannot close it; parseCoupons closes it through
                // dismissProgress, the error listener is given this fragment, and teardown closes
                // it otherwise.
                progressDialog.setCancelable(false);
                progressDialog.show();
                Objects.requireNonNull(responseHelper);
                // Volley delivers responses on the main thread by default, so parseCoupons may
                // touch views and the adapter directly.
                Response.Listener<String> listener = this::parseCoupons;
                // On success the body is handed to parseCoupons; on failure the error listener
                // built from this fragment is called instead.
                StringRequest request = new StringRequest(DEFAULT_FLAG, "https://tools.vcommission.com/api/coupons.php?apikey=YOUR_API_KEY", listener, new CouponErrorDialogDismisser(this));
                requestQueue.add(request);
            }
        } else {
            // With a cache present, a refresh is still requested when online, but the screen never
            // waits for it.
            if (AppUtils.isNetworkConnected(requireActivity())) {
                Objects.requireNonNull(responseHelper);
                // This refresh uses a different success listener and error handler from the first
                // fetch, and it shows no progress dialog.
                StringRequest request = new StringRequest(DEFAULT_FLAG, "https://tools.vcommission.com/api/coupons.php?apikey=YOUR_API_KEY", new CouponsJsonListener(this), TabErrorLogger.INSTANCE);
                requestQueue.add(request);
            }
            // Runs before any refresh response can arrive, because Volley posts responses to the
            // main thread, which is still busy running this method.
            loadSavedCoupons();
        }

        return view;

    }

    /**
     * Teardown hook for the case where the dialog is still up when the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        // Closing a dialog that is still showing keeps its window from staying attached after the
        // fragment is gone; the null check covers the cached path, where no dialog was made.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The queue is created per view, so its worker threads end with the view.
        if (requestQueue != null) {
            // Halts the queue's dispatcher threads, so requests still waiting are not processed
            // after the view is gone.
            requestQueue.stop();
        }
        // View teardown runs before onDestroy, so the dialog is usually closed here; the check in
        // onDestroy then finds it not showing.
        dismissProgress();
        super.onDestroyView();
    }

    /**
     * Success path of the first fetch. It caches the whole feed, appends the entries whose
     * offer_id belongs to the saved shop, closes the dialog, and shows the no-coupon view if the
     * list ended up empty.
     */
    private void parseCoupons(String s) {
        // Flipkart Offer ID = 412
        //Amazon Offer ID = 414
        String offerID, couponTitle, couponCode;
        int jsonLength;

        try {
            // Throws JSONException if the body is not a JSON array; the catch below logs it, and
            // the code after the try still closes the dialog and updates the empty view.
            JSONArray array = new JSONArray(s);
            jsonLength = array.length();
            // Cached before filtering and before any entry is read, so the full feed for every
            // shop is stored even if a later entry is malformed.
            prefs.edit().putString("COUPONS_JSON_VALUE", array.toString()).apply();
            // A failing entry ends the loop, but coupons added from earlier entries stay in the
            // list.
            for (int i = 0; i < jsonLength; i++) {
                // getJSONObject and getString throw when an element is not an object or a key is
                // missing, which aborts the rest of the feed.
                JSONObject obj = array.getJSONObject(i);
                offerID = obj.getString("offer_id");
                couponTitle = obj.getString("coupon_title");
                couponCode = obj.getString("coupon_code");
                // Entries with an empty coupon_code are dropped outright and never reach the
                // filter.
                if (!couponCode.equals("")) {
                    // Each branch pairs one shop name with one offer ID, and the first branch
                    // where both match adds the entry. Example: a 3-entry feed with one match, one
                    // entry for another offer, and one with an empty code ends with coupons.size()
                    // == 1 and the no-coupon view hidden.
                    if (shopName.equals("Amazon") && offerID.equals("414")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);

                    } else if (shopName.equals("Flipkart") && offerID.equals("412")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);

                    } else if (shopName.equals("Paytm") && offerID.equals("1022")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Shopclues") && offerID.equals("122")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Myntra") && offerID.equals("22")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Jabong") && offerID.equals("126")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Naaptol") && offerID.equals("446")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Pizza Hut") && offerID.equals("442")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Voonik") && offerID.equals("3156")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Ebay") && offerID.equals("1018")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Homeshop18") && offerID.equals("402")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Ajio") && offerID.equals("2710")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("MR Voonik") && offerID.equals("6598")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Tatacliq") && offerID.equals("2792")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("NNNOW") && offerID.equals("2978")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Zivame") && offerID.equals("100")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Limeroad") && offerID.equals("280")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Nykaa") && offerID.equals("232")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Biba") && offerID.equals("1490")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("STALk BUY LOVE") && offerID.equals("230")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Clovia") && offerID.equals("146")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Chumbak") && offerID.equals("735")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("PrettySecrets") && offerID.equals("186")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Bluestone") && offerID.equals("713")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Voylla") && offerID.equals("1686")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Mobikwik") && offerID.equals("3012")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Firstcry") && offerID.equals("2031")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("MakemyTrip") && offerID.equals("647")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Yatra") && offerID.equals("1052")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Cleartrip") && offerID.equals("2175")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Expedia") && offerID.equals("779")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Treebo") && offerID.equals("2860")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("ZoomCar") && offerID.equals("2295")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("TicketGoose") && offerID.equals("98")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Dominos Pizza") && offerID.equals("180")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Pizza Hut") && offerID.equals("2784")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("LittleApp") && offerID.equals("2784")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Patanjali") && offerID.equals("2031")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("PepperFry") && offerID.equals("52")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Printland") && offerID.equals("90")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Bookmyflower") && offerID.equals("398")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("IGP") && offerID.equals("709")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Floweraura") && offerID.equals("787")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("MyFlowerTree") && offerID.equals("1720")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("giftalove") && offerID.equals("1292")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Netmeds") && offerID.equals("2119")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else if (shopName.equals("Healthkart") && offerID.equals("1480")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }
                    else {
                        // No matching shop: leave the "no coupon" view as it is
                        if (!shopName.equals("Medlife") || !offerID.equals("3012")) {
                            continue;
                        }
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                    }


                    // Reached only after a coupon was added, so the view is hidden on the first
                    // match and stays hidden afterwards.
                    noCouponView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any parse failure is only logged; coupons added before it are kept and shown.
            Log.e("CouponFragment", "Could not parse coupon feed", e);
        }

        // Runs after success and after failure alike, so the blocking dialog never outlives this
        // callback.
        dismissProgress();
        // The adapter's count is coupons.size(), so this also counts rows loaded earlier into the
        // same list.
        couponCount = adapter.getCount();
        // If nothing matched, for example with an empty shop name or a feed that failed to parse,
        // the no-coupon view is made visible again.
        if (couponCount == 0) {

            noCouponView.setVisibility(View.VISIBLE);
        }
        // The ListView redraws from the list only after this call, so the new rows appear all at
        // once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so the callback and both
     * teardown hooks can all call it.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills the list from the cached feed with the same filter as parseCoupons. It only hides the
     * no-coupon view on a match, and it does not touch the dialog or couponCount.
     */
    public final void loadSavedCoupons() {
        String offerID, couponTitle, couponCode;
        int jsonLength;

        try {
            // Re-read from preferences rather than taken from the field, so it reflects what
            // parseCoupons last wrote.
            couponsJson = prefs.getString("COUPONS_JSON_VALUE", "");
            // An empty cache makes this throw JSONException; it is caught below, nothing is added,
            // and the adapter is still notified.
            JSONArray array = new JSONArray(couponsJson);
            jsonLength = array.length();
            // Same per-entry rules as parseCoupons: a malformed element stops the loop, and rows
            // added before it remain.
            for (int i = 0; i < jsonLength; ++i) {
                JSONObject obj = array.getJSONObject(i);
                offerID = obj.getString("offer_id");
                couponTitle = obj.getString("coupon_title");
                couponCode = obj.getString("coupon_code");
                // Empty codes are skipped here as well, so neither parser ever adds a coupon with
                // an empty code.
                if (!couponCode.equals("")) {
                    // Here each branch hides the no-coupon view itself, so an unmatched entry
                    // needs no continue to avoid it.
                    if (shopName.equals("Amazon") && offerID.equals("414")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    } else if (shopName.equals("Flipkart") && offerID.equals("412")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    } else if (shopName.equals("Paytm") && offerID.equals("1022")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Shopclues") && offerID.equals("122")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Myntra") && offerID.equals("22")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Jabong") && offerID.equals("126")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Naaptol") && offerID.equals("446")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Pizza Hut") && offerID.equals("442")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Voonik") && offerID.equals("3156")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Ebay") && offerID.equals("1018")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Homeshop18") && offerID.equals("402")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Ajio") && offerID.equals("2710")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("MR Voonik") && offerID.equals("6598")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Tatacliq") && offerID.equals("2792")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("NNNOW") && offerID.equals("2978")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Zivame") && offerID.equals("100")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Limeroad") && offerID.equals("280")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Nykaa") && offerID.equals("232")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Biba") && offerID.equals("1490")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("STALk BUY LOVE") && offerID.equals("230")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Clovia") && offerID.equals("146")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Chumbak") && offerID.equals("735")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("PrettySecrets") && offerID.equals("186")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Bluestone") && offerID.equals("713")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Voylla") && offerID.equals("1686")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Mobikwik") && offerID.equals("3012")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Firstcry") && offerID.equals("2031")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("MakemyTrip") && offerID.equals("647")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Yatra") && offerID.equals("1052")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Cleartrip") && offerID.equals("2175")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Expedia") && offerID.equals("779")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Treebo") && offerID.equals("2860")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("ZoomCar") && offerID.equals("2295")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("TicketGoose") && offerID.equals("98")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Dominos Pizza") && offerID.equals("180")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Pizza Hut") && offerID.equals("2784")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("LittleApp") && offerID.equals("2784")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Patanjali") && offerID.equals("2031")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("PepperFry") && offerID.equals("52")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Printland") && offerID.equals("90")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Bookmyflower") && offerID.equals("398")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("IGP") && offerID.equals("709")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Floweraura") && offerID.equals("787")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("MyFlowerTree") && offerID.equals("1720")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("giftalove") && offerID.equals("1292")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Netmeds") && offerID.equals("2119")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Healthkart") && offerID.equals("1480")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                    else if (shopName.equals("Medlife") && offerID.equals("3012")) {
                        LabelValue label_value = new LabelValue(offerID, couponTitle, couponCode);
                        coupons.add(label_value);
                        noCouponView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // Only logged; unlike parseCoupons, no code here makes the no-coupon view visible
            // after a failure.
            Log.e("CouponFragment", "Could not parse cached coupon feed", e);
        }
        // Needed even after a failure, so the ListView picks up any rows added before it.
        adapter.notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so it reads the outer coupons field directly and can reach the
     * fragment's activity in click handlers.
     */
    public class CouponAdapter extends BaseAdapter {

        /**
         * Built once from the context given to the constructor and reused for every row inflation.
         */
        public LayoutInflater inflater;

        /**
         * Receives getActivity() from onCreateView, which runs while the fragment is attached.
         */
        public CouponAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Reports the live list size, which is why each parser must call notifyDataSetChanged
         * after appending.
         */
        @Override
        public int getCount() {
            return coupons.size();
        }

        /**
         * Indexes straight into the shared list; positions come from the ListView and stay below
         * getCount().
         */
        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        /**
         * Every row reports id 0; BaseAdapter's hasStableIds is false by default, so the ListView
         * does not rely on these ids.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * The lint suppression covers the literal strings set on the text views below.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one, and inflates only for new rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.coupon_list, parent, false);
            }
            // The three views are looked up again on every bind, since no holder is cached on the
            // row.
            TextView couponCode = convertView.findViewById(R.id.couponCode);
            TextView couponDescription = convertView.findViewById(R.id.commonDescription);
            TextView couponAccuracy = convertView.findViewById(R.id.couponAccuracy);
            // Captured by the click listener below, so each tap copies the coupon this row shows
            // right now.
            LabelValue label_value = coupons.get(position);
            // The entry's label goes in the description view, and its value is what gets displayed
            // as the code and copied.
            couponDescription.setText(label_value.label);

            // Clipboard
            convertView.setOnClickListener(v -> {
                // Runs on tap. requireActivity throws IllegalStateException if the fragment has
                // been detached by then.
                ClipboardManager cManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "label" is only the clip's description; the entry's value is the text that gets
                // pasted.
                ClipData cData = ClipData.newPlainText("label", label_value.value);
                cManager.setPrimaryClip(cData);
            });
            // An empty value is displayed as "Not Required", though a tap still copies the empty
            // string.
            couponCode.setText(label_value.value.equals("") ? "Not Required" : label_value.value);
            // The same fixed text is shown for every coupon, whatever its data.
            couponAccuracy.setText("100");
            // The listener set above replaces any earlier one on a recycled row, so old rows never
            // copy a stale code.
            return convertView;

        }

    }


}
