/*
 * Lists coupon offers from a remote coupon API and opens the offer a user taps. The JSON array is
 * cached in private shared preferences under OFFERS_JSON_VALUE. With no cache, onCreate shows a
 * blocking progress dialog and fetches the data. With a cache, it shows the cached offers at once
 * and sends a silent refresh request. Both requests hand this activity to their listener classes.
 * Before that, onCreate binds a Custom Tabs service when a browser package is found.
 * onServiceConnected and onServiceDisconnected keep customTabsClient current for onItemClick,
 * which opens links in a custom tab or falls back to openLink. onDestroy stops the request queue
 * and unbinds the service.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import app.browser.connection.ServiceConnectionCallback;
import app.browser.connection.TabsServiceConnection;
import app.dialogs.AppUtils;
import app.news.model.SiteInfo;
import app.observer.CustomTabsHelper;
import app.shop.handlers.DealsOffersDefaultErrorListener;
import app.shop.handlers.DealsOffersErrorListener;
import app.shop.handlers.DealsOffersResponseListener;
import app.shop.handlers.OffersResponseListener;
import app.social.Placeholder;
import app.toast.ToastUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bravalia.allinone.onlineshopping.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealsOffersActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, ServiceConnectionCallback {

    /**
     * Start index of the loop that parses the cached array.
     */
    public static final int FIRST_INDEX = 0;
    public final Placeholder syncLock = new Placeholder();
    /**
     * offersJson holds the cached JSON string. cachedToken holds the browser package name to bind;
     * it starts null, so the first onCreate always looks it up through CustomTabsHelper.
     */
    public String offersJson = "", cachedToken;
    public List<SiteInfo> offers;
    public ProgressDialog progressDialog;
    public SharedPreferences preferences;
    public Context context;
    public RequestQueue requestQueue;
    public CustomTabsClient customTabsClient;
    public OffersAdapter adapter;
    public CustomTabsSession customTabsSession;
    /**
     * True only when bindCustomTabsService reported success. It gates both the custom-tab launch
     * in onItemClick and the unbind in onDestroy.
     */
    public boolean customTabsBound = false;
    /**
     * Kept so onDestroy can unbind the same connection object that was bound.
     */
    private TabsServiceConnection tabsConnection;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_offers);

        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(2);
        }

        final String PREF_FILE_NAME = "allinonesharedpreference";
        // A private preferences file holds the cached offers JSON.
        preferences = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        offers = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        final ListView listView = findViewById(R.id.listView);
        // The adapter reads the activity's offers list directly, so changing that list and calling
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = new OffersAdapter(getApplicationContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // On a new instance the client is still null, so binding is attempted. customTabsBound
        // comes from the bind call's result, not from the later connection callback.
        if (customTabsClient == null) {
            if (!TextUtils.isEmpty(cachedToken)) {
                final TabsServiceConnection connection = new TabsServiceConnection(this);
                tabsConnection = connection;
                customTabsBound = CustomTabsClient.bindCustomTabsService(getApplicationContext(), cachedToken, connection);
            } else {
                // A null result means no usable browser package was found. In that case nothing is
                // bound and customTabsBound stays false.
                cachedToken = CustomTabsHelper.getPackageNameToUse(getApplicationContext());
                if (cachedToken != null) {
                    final TabsServiceConnection connection = new TabsServiceConnection(this);
                    tabsConnection = connection;
                    customTabsBound = CustomTabsClient.bindCustomTabsService(getApplicationContext(), cachedToken, connection);
                }
            }
        }

        offersJson = preferences.getString("OFFERS_JSON_VALUE", "");

        // An empty cache means this is the first load, so the user waits behind a dialog until the
        // first response arrives.
        if (offersJson.equals("")) {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please Wait...");
                // Because the dialog cannot be cancelled, it stays on screen until other code
                // dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();

                final String url = "https://tools.vcommission.com/api/coupons.php?apikey=YOUR_API_KEY";
                final Response.Listener<String> dealsOffersResponseListener = new DealsOffersResponseListener(this);
                final Response.ErrorListener dealsOffersErrorListener = new DealsOffersErrorListener(this);
                final StringRequest offerRequest = new StringRequest(Request.Method.GET, url, dealsOffersResponseListener, dealsOffersErrorListener);
                // Sets a 15000 ms timeout and one retry, with backoff multiplier 1.0. The retry's
                // timeout grows to 15000 + 15000 × 1.0 = 30000 ms.
                offerRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
                requestQueue.add(offerRequest);
            } else {
                // Offline with no cache, only a toast is shown and the list stays empty.
                ToastUtils.showToastResource(getApplicationContext(), R.string.no_internet_connection);
            }
        } else {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                final String url = "https://tools.vcommission.com/api/coupons.php?apikey=YOUR_API_KEY";
                // The cached path uses a different response listener and a shared default error
                // listener, shows no dialog, and keeps Volley's default retry policy.
                final Response.Listener<String> offersResponseListener = new OffersResponseListener(this);
                final Response.ErrorListener errorListener = DealsOffersDefaultErrorListener.INSTANCE;
                final StringRequest offerRequest = new StringRequest(Request.Method.GET, url, offersResponseListener, errorListener);
                requestQueue.add(offerRequest);
            }

            try {
                offersJson = preferences.getString("OFFERS_JSON_VALUE", "");
                final JSONArray array = new JSONArray(offersJson);
                final int arraySize = array.length();
                for (int i = FIRST_INDEX; i < arraySize; i++) {
                    final JSONObject object = array.getJSONObject(i);
                    // Every element must have all six string keys. getString throws on a missing
                    // key, which ends the loop, so the list keeps only the offers parsed before
                    // that element.
                    final String offer_id = object.getString("offer_id");
                    final String offer_name = object.getString("offer_name");
                    final String coupon_title = object.getString("coupon_title");
                    final String coupon_code = object.getString("coupon_code");
                    final String store_image = object.getString("store_image");
                    final String store_link = object.getString("store_link");

                    final SiteInfo offer = new SiteInfo(offer_id, offer_name, coupon_title, coupon_code, store_image, store_link);
                    offers.add(offer);
                }
            } catch (final Exception e) {
                e.toString();
            }

            // Runs right after parsing, so cached offers appear without waiting for the refresh
            // request.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            // The URL to open is read from the offer's date field.
            final String link = offers.get(position).date;
            // For links matched by isTelegramLink, the offer's own address is not used. A fixed
            // channel URL opens in that app's package when it is installed; otherwise its store
            // page opens.
            if (AppUtils.isTelegramLink(link)) {
                if (AppUtils.isPackageInstalled(context, "org.telegram.messenger")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://telegram.me/ExampleChannel"));
                    intent.setPackage("org.telegram.messenger");
                    startActivity(intent);
                } else {
                    final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } else {
                // A custom tab is used only when that browser package is installed and enabled and
                // the service bind succeeded. Every other case goes through openLink.
                if (AppUtils.isPackageInstalled(getApplicationContext(), "com.android.chrome")) {
                    try {
                        final ApplicationInfo appInfo = getPackageManager().getApplicationInfo("com.android.chrome", 0);
                        if (appInfo.enabled && customTabsBound) {
                            // While the service is not connected, the session is null and the
                            // builder launches without one. Once a client exists, one session is
                            // created and reused for later taps.
                            if (customTabsClient == null) {
                                customTabsSession = null;
                            } else if (customTabsSession == null) {
                                customTabsSession = customTabsClient.newSession(new EmptyTabsCallback());
                                new WeakReference<>(customTabsSession);
                            }

                            final String CUSTOM_COLOR = "#FFFFFF";
                            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
                            builder.setToolbarColor(Color.parseColor(CUSTOM_COLOR));
                            builder.setShowTitle(true);
                            builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
                            builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                            // close button icon
                            builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back));

                            final CustomTabsIntent customTabsIntent = builder.build();
                            CustomTabsHelper.prepareIntent(context, customTabsIntent.intent);
                            // The tab gets a white toolbar, shows the page title, uses slide
                            // animations in both directions and has a back-arrow close icon.
                            customTabsIntent.launchUrl(context, Uri.parse(link));
                        } else {
                            openLink(link, "Available Deals");
                        }
                    } catch (final Exception e) {
                    }
                } else {
                    openLink(link, "Available Deals");
                }
            }
        } else {
            ToastUtils.showToastResource(getApplicationContext(), R.string.no_internet_connection);
        }
    }

    @Override
    public void onServiceDisconnected() {
        // After a disconnect, the next tap builds the tab without a session, while customTabsBound
        // stays true.
        customTabsClient = null;
    }

    @Override
    public void onServiceConnected(final CustomTabsClient client) {
        customTabsClient = client;
    }

    public final void openLink(final String link, final String links) {
        if (link.startsWith("https://play.go")) {
            final Uri uri = Uri.parse(link);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            final Intent intent = new Intent(getApplicationContext(), CommonActivity.class);
            intent.putExtra("page_link", link);
            intent.putExtra("page_title", links);
            intent.putExtra("img_Name", "Deals and Offers");
            intent.putExtra("comes", "deal");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the superclass handling so the slide-out transition below applies
        // to this screen.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a link, so the enter animation is set each
        // time.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not run after
        // the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Unbinds only a successful bind, and clears the flag so a second unbind of the same
        // connection is not attempted.
        if (customTabsBound && tabsConnection != null) {
            getApplicationContext().unbindService(tabsConnection);
            customTabsBound = false;
        }
        super.onDestroy();
    }

    /**
     * Ignores navigation events. It exists only because newSession needs a callback object.
     */
    public static class EmptyTabsCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(final int navigationEvent, final Bundle extras) { }
    }

    /**
     * FOR LAYOUT
     */
    public class OffersAdapter extends BaseAdapter {

        /**
         * Built from the application context passed in, and used only to inflate rows.
         */
        public LayoutInflater inflater;

        public OffersAdapter(final Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the activity's live offers list, so counts match whatever has been parsed so
            // far.
            return offers.size();
        }

        @Override
        public Object getItem(final int i) {
            return offers.get(i);
        }

        @Override
        public long getItemId(final int i) {
            // Every row reports id 0. Taps are resolved by position instead.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Rows are recycled. A new view is inflated only when none can be reused, and every
            // field is set again below so a reused row shows no stale data.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.alldeals_coupons_list, parent, false);
            }

            final TextView siteName = convertView.findViewById(R.id.commonName);
            final TextView description = convertView.findViewById(R.id.commonDescription);
            final TextView couponCode = convertView.findViewById(R.id.couponCode);
            final ImageView couponView = convertView.findViewById(R.id.couponImg);

            final SiteInfo siteInfo = offers.get(position);
            siteName.setText(siteInfo.name);
            description.setText(siteInfo.image);

            // An empty value shows the not_required string in place of a code.
            if (siteInfo.link.equals("")) {
                couponCode.setText(R.string.not_required);
            } else {
                couponCode.setText(siteInfo.link);
            }

            // Glide loads the image URL held in the description field and shows a gallery icon
            // until it arrives. Using the application context ties the load to the app rather than
            // to this activity.
            Glide.with(getApplicationContext())
                    .load(siteInfo.description)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(couponView);

            return convertView;
        }
    }
}
