package com.bravalia.allinone.onlineshopping.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import app.dialogs.AppUtils;
import app.news.model.TitleLink;
import app.shop.handlers.DealsErrorListener;
import app.shop.handlers.DealsErrorLogger;
import app.shop.handlers.DealsJsonListener;
import app.shop.handlers.DealsResponseListener;
import app.shop.handlers.DialogCancelListener;
import app.shop.handlers.RatingDialogListener;
import app.toast.ToastUtils;

import com.bravalia.allinone.onlineshopping.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deal-of-the-day banners from "DEALS_OFFERS_JSON_VALUE" (result[]: link, image). A tap opens the
 * deal; the menu offers the rate-us dialog.
 */
public class DealsOfDayActivity extends CachedListActivity implements AdapterView.OnItemClickListener {

    public static int initMarker = 0;
    public static final String DEALS_URL = "https://www.shop-backend.example/online_shopping/getDealsOfDay.php";
    public SharedPreferences dealsPrefs;
    public List<TitleLink> dealsList;
    public DealsListAdapter dealsAdapter;
    public View loadingView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_deals_of_day, getString(R.string.home_deals_of_the_day));

        dealsPrefs = getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        dealsList = new ArrayList<>();
        loadingView = findViewById(R.id.loadingView);
        final ListView listView = findViewById(R.id.dealsListView);
        dealsAdapter = new DealsListAdapter(this);
        listView.setAdapter(dealsAdapter);
        listView.setOnItemClickListener(this);

        loadCached(dealsPrefs.getString("DEALS_OFFERS_JSON_VALUE", ""), DEALS_URL,
                new DealsResponseListener(this), new DealsErrorListener(this), new DealsJsonListener(this), DealsErrorLogger.INSTANCE);
    }

    /**
     * Same fields as DealsResponseListener.
     */
    @Override
    protected void showCached(final String dealsJson) {
        try {
            final JSONArray array = new JSONObject(dealsJson).getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.getJSONObject(i);
                final String link = item.getString("link");
                final String image = item.getString("image");
                dealsList.add(new TitleLink(link, image, link));
            }
        } catch (final Exception e) {
            e.toString();
        }
        dealsAdapter.notifyDataSetChanged();
    }

    /**
     * The loading view stands for the dialog.
     */
    @Override
    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * TitleLink keeps the deal link in title and the banner image in link.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtils.showToastResource(getApplicationContext(), R.string.no_internet_connection);
            return;
        }
        final String link = dealsList.get(position).title;
        if (link.startsWith("https://play.go") || link.startsWith("https://www.amazon") || link.startsWith("https://amazon")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            final Intent intent = new Intent(getApplicationContext(), CommonActivity.class);
            intent.putExtra("page_link", link);
            intent.putExtra("page_title", getString(R.string.home_deals_of_the_day));
            intent.putExtra("img_Name", "Deals and Offers");
            intent.putExtra("comes", "deal");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
        }
    }

    public final void showRateDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.rate_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingDialogListener(this, dialog));
        dialogView.findViewById(R.id.cancelRate).setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.deals_of_day_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.rateApp) {
            showRateDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class DealsListAdapter extends BaseAdapter {

        public final LayoutInflater inflater;

        public DealsListAdapter(final Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return dealsList.size();
        }

        @Override
        public Object getItem(final int i) {
            return dealsList.get(i);
        }

        @Override
        public long getItemId(final int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.deals_of_day_item, parent, false);
            }
            final ImageView dealImage = convertView.findViewById(R.id.dealImage);
            Glide.with(DealsOfDayActivity.this)
                    .load(dealsList.get(position).link)
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(dealImage);
            return convertView;
        }
    }
}
