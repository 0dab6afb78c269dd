package com.bravalia.allinone.onlineshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dialogs.AppUtils;
import app.news.model.SiteRecord;
import app.shop.handlers.AffiliateCartRequest;
import app.shop.handlers.FlipLiveErrorListener;
import app.shop.handlers.FlipLiveErrorLogger;
import app.shop.handlers.FlipLiveProductResponseListener;
import app.shop.handlers.OffersResponseListener2;
import app.shop.handlers.ShareProductClickListener;
import app.toast.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bravalia.allinone.onlineshopping.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flipkart live offers from the affiliate API (allOffersList[]), cached under
 * "PRODUCT_JSON_VALUE". A tap opens the offer, the share button shares its URL.
 */
public class FlipLiveSaleActivity extends CachedListActivity implements AdapterView.OnItemClickListener {

    public static final String OFFERS_URL = "https://www.shop-backend.example/online_shopping/getFlipkartOffers.php";
    public SharedPreferences preferences;
    public List<SiteRecord> productList;
    public ProductAdapter productAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_flip_live_sale, getString(R.string.home_flipkart_live_sale));

        preferences = getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        productList = new ArrayList<>();
        final ListView listView = findViewById(R.id.productListView);
        productAdapter = new ProductAdapter(this);
        listView.setAdapter(productAdapter);
        listView.setOnItemClickListener(this);

        loadCached(preferences.getString("PRODUCT_JSON_VALUE", ""), OFFERS_URL,
                new OffersResponseListener2(this), new FlipLiveErrorListener(this), new FlipLiveProductResponseListener(this), FlipLiveErrorLogger.INSTANCE);
    }

    /**
     * Same fields and SiteRecord order as OffersResponseListener2.
     */
    @Override
    protected void showCached(final String productJson) {
        try {
            final JSONArray array = new JSONObject(productJson).getJSONArray("allOffersList");
            for (int i = 0; i < array.length(); i++) {
                try {
                final JSONObject offer = array.getJSONObject(i);
                final String date = new SimpleDateFormat("dd-MMMM-yyyy").format(new Date(offer.getLong("startTime")));
                final String imgURL = offer.getJSONArray("imageUrls").getJSONObject(0).getString("url");
                productList.add(new SiteRecord(date, offer.getString("name"), offer.getString("title"),
                        offer.getString("description"), offer.getString("url"), imgURL));
                } catch (final Exception offerException) {
                    Log.w("FlipLiveSaleActivity", "Skipping cached offer " + i, offerException);
                }
            }
        } catch (final Exception e) {
            e.toString();
        }
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected Request<String> newRequest(final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        return new AffiliateCartRequest(this, Request.Method.GET, url, listener, errorListener);
    }

    /**
     * SiteRecord keeps the offer URL in date.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtils.showToastResource(getApplicationContext(), R.string.no_internet_connection);
            return;
        }
        final SiteRecord product = productList.get(position);
        final Intent intent = new Intent(getApplicationContext(), CommonActivity.class);
        intent.putExtra("page_link", product.date);
        intent.putExtra("page_title", "Flipkart Sale");
        intent.putExtra("img_Name", "Flipkart");
        intent.putExtra("comes", "flip_deals");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
    }

    /**
     * Rows of offers. SiteRecord fields, in OffersResponseListener2's order: name is the start
     * date, image the offer name, link its title, description its text, date its URL and type its
     * image URL.
     */
    public static class ProductAdapter extends BaseAdapter {

        public final FlipLiveSaleActivity activity;
        public final LayoutInflater inflater;

        public ProductAdapter(final FlipLiveSaleActivity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return activity.productList.size();
        }

        @Override
        public Object getItem(final int i) {
            return activity.productList.get(i);
        }

        @Override
        public long getItemId(final int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.flip_product_item, parent, false);
            }
            final SiteRecord product = activity.productList.get(position);
            ((TextView) convertView.findViewById(R.id.productDate)).setText(product.name);
            ((TextView) convertView.findViewById(R.id.productName)).setText(product.image);
            ((TextView) convertView.findViewById(R.id.productTitle)).setText(product.link);
            ((TextView) convertView.findViewById(R.id.productDescription)).setText(product.description);
            final ImageView productImage = convertView.findViewById(R.id.productImage);
            Glide.with(activity)
                    .load(product.type)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(productImage);
            convertView.findViewById(R.id.shareProduct).setOnClickListener(new ShareProductClickListener(this, product));
            return convertView;
        }
    }
}
