package app.coupon.fragment;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.CouponDealActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapters.DealsAdapter;
import app.browser.connection.CustomTabsFragment;
import app.dialogs.AppUtils;
import app.news.model.NewsItem;

/**
 * One shop category tab of MainActivity (arguments "tab_name" and "tab_code"). All tabs share one
 * records list cached under "TAB_JSON_DATA"; each tab shows the records whose category equals its
 * tab_code.
 */
public class ShopFragment extends CustomTabsFragment {

    public static final String TAB_URL = "https://www.shop-backend.example/online_shopping/getShopTabs.php";

    public Context context;
    public SharedPreferences prefs, tabPrefs;
    public List<NewsItem> newsItems;
    public RecyclerView.Adapter adapterHolder;
    public boolean customTabsEnabled = false;
    public String shopName = "", siteName = "", pendingUrl;
    public String tabName, tabCode;
    public RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        context = requireActivity();
        if (getArguments() != null) {
            tabName = getArguments().getString("tab_name");
            tabCode = getArguments().getString("tab_code");
        }
        prefs = context.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        tabPrefs = prefs;
        requestQueue = Volley.newRequestQueue(context);

        customTabsEnabled = bindCustomTabs(context);

        newsItems = new ArrayList<>();
        adapterHolder = new DealsAdapter(context, newsItems, new ShopItemClickListener(this));
        RecyclerView recyclerView = view.findViewById(R.id.shopRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterHolder);

        String tabJson = tabPrefs.getString("TAB_JSON_DATA", "");
        if (tabJson.equals("")) {
            if (AppUtils.isNetworkConnected(context)) {
                requestQueue.add(new StringRequest(Request.Method.GET, TAB_URL, new SubCategoryFilterListener(this, tabCode), ShopErrorLogger.INSTANCE));
            }
        } else {
            if (AppUtils.isNetworkConnected(context)) {
                requestQueue.add(new StringRequest(Request.Method.GET, TAB_URL, new TabJsonListener(this), TabErrorLogger.INSTANCE));
            }
            // Same fields and filter as SubCategoryFilterListener.
            try {
                JSONArray records = new JSONObject(tabJson).getJSONArray("records");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.getJSONObject(i);
                    String title = record.getString("name");
                    String imgURL = record.getString("image");
                    String link = record.getString("url");
                    String colorStr = record.getString("colorcode");
                    String category = record.getString("category");
                    String subcategory = record.getString("subcategory");
                    String extraInfo = record.getString("extrainfo");
                    if (category.equals(tabCode)) {
                        newsItems.add(new NewsItem(title, subcategory, link, colorStr, category, imgURL, extraInfo));
                    }
                }
            } catch (Exception e) {
                Log.e("ShopFragment", "Could not read cached tab data", e);
            }
            adapterHolder.notifyDataSetChanged();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (adapterHolder instanceof DealsAdapter) {
            ((DealsAdapter) adapterHolder).release();
        }
        super.onDestroyView();
    }

    /**
     * Adds the "Coupons" action button: it opens CouponDealActivity, which lists the coupons and
     * deals of the shop saved under "shop_Name".
     */
    public void customizeTabs(CustomTabsIntent.Builder builder) {
        Intent couponIntent = new Intent(context.getApplicationContext(), CouponDealActivity.class);
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, couponIntent, flags);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.coupon_icon);
        builder.setActionButton(icon, getString(R.string.home_coupons_and_deals), pendingIntent, true);
    }

    /**
     * The in-app page used when a Custom Tab cannot be.
     */
    public void openSite(String shopName, String url, String website, String siteName) {
        pendingUrl = url;
        Intent intent = new Intent(requireActivity(), CommonActivity.class);
        intent.putExtra("page_title", shopName);
        intent.putExtra("page_link", url);
        intent.putExtra("play_store_link", website);
        intent.putExtra("img_Name", siteName);
        intent.putExtra("comes", "shop");
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
    }

    /**
     * Reopens a page in CommonActivity; nothing happens when no page was opened yet.
     */
    public void openPage(String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(requireActivity(), CommonActivity.class);
        intent.putExtra("page_title", shopName == null ? "" : shopName);
        intent.putExtra("page_link", url);
        intent.putExtra("img_Name", siteName == null ? "" : siteName);
        intent.putExtra("comes", "shop");
        startActivity(intent);
    }

    /**
     * Navigation events from the tab are ignored.
     */
    public static class ShopTabCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
        }
    }
}
