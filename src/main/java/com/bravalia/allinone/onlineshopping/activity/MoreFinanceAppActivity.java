/*
 * Lists finance sites in a two-column grid, using the same layout and adapter as the category
 * screen. onCreate tries to bind a Custom Tabs service, with the client kept in loader by the
 * connection callbacks and released in onDestroy. It then reads the FINANCE_JSON_DATA array from
 * shared preferences and keeps the entries whose "category" equals the CAT_NAME extra, which is
 * also the screen title. Clicks go to a LinkItemClickListener built with this activity, and
 * openCommonPage starts CommonActivity.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.R;

import app.adapters.CategoryAppAdapter;
import app.news.model.AppItem;
import app.observer.CustomTabsHelper;
import app.shop.handlers.LinkItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreFinanceAppActivity extends AppCompatActivity implements app.browser.connection.ServiceConnectionCallback {
    public CategoryAppAdapter financeAdapter;
    public CustomTabsSession adapterHelper;
    public Context activityContext;
    public String apiKey;
    /**
     * Set by onServiceConnected, cleared on disconnect and in onDestroy; onCreate binds only when
     * it is null.
     */
    public CustomTabsClient loader;
    /**
     * True when bindCustomTabsService reported the bind started; onDestroy relies on it to decide
     * whether to unbind.
     */
    public boolean loadStarted = false;
    /**
     * Passed to the adapter before being filled in place, so the adapter must be notified after
     * parsing.
     */
    public List<AppItem> financeItems;
    private app.browser.connection.TabsServiceConnection tabsConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_category);
        activityContext = MoreFinanceAppActivity.this;
        if (loader == null) {
            // An empty apiKey falls back to the package from CustomTabsHelper; a null result skips
            // binding.
            if (TextUtils.isEmpty(apiKey)) {
                apiKey = CustomTabsHelper.getPackageNameToUse(getApplicationContext());
            }
            if (apiKey != null) {
                tabsConnection = new app.browser.connection.TabsServiceConnection(this);
                loadStarted = CustomTabsClient.bindCustomTabsService(Objects.requireNonNull(getApplicationContext()), apiKey, tabsConnection);
            }
        }

        Intent intent = getIntent();
        // The one extra read here serves both as the title and as the category filter.
        String Cat_Name = intent.getStringExtra("CAT_NAME");

        Objects.requireNonNull(getSupportActionBar()).setTitle(Cat_Name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(2.0f);

        SharedPreferences shpref = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);

        financeItems = new ArrayList<>();

        RecyclerView catRecycler = findViewById(R.id.moreCatRecyclerView);
        LinkItemClickListener clickListener = new LinkItemClickListener(MoreFinanceAppActivity.this);
        financeAdapter = new CategoryAppAdapter(MoreFinanceAppActivity.this, financeItems,clickListener);
        catRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        catRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        catRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        catRecycler.setAdapter(financeAdapter);

        // A missing key gives "", which the JSONArray constructor rejects, so the list stays
        // empty.
        String json_site_data = shpref.getString("FINANCE_JSON_DATA", "");
        financeItems.clear();
        try {
            JSONArray jsonArray = new JSONArray(json_site_data);
            String Site_Name, Site_Image, Site_Link, Category;
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries here use site_name, site_image and site_link, unlike the name, image and
                // url fields on the category screen; a missing field throws and ends the loop
                // early.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Site_Name = jsonObject.getString("site_name");
                Site_Image = jsonObject.getString("site_image");
                Site_Link = jsonObject.getString("site_link");
                Category = jsonObject.getString("category");
                final AppItem item = new AppItem(Site_Name, Site_Image, Site_Link);
                // Example: with CAT_NAME "Banks", only entries whose category is exactly "Banks"
                // are kept, with case and spacing mattering; a null CAT_NAME matches none.
                if (Category.equals(Cat_Name)) {
                    financeItems.add(item);
                }
            }

        } catch (Exception ignored) {
            ignored.toString();
        }
        // Called whether or not parsing succeeded.
        financeAdapter.notifyDataSetChanged();
    }

    /**
     * Custom Tabs callback that leaves navigation events unhandled.
     */
    public static class FinanceResultReceiver extends androidx.browser.customtabs.CustomTabsCallback {
        public FinanceResultReceiver() {

        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {

        }
    }

    @Override
    public void onServiceDisconnected() {
        loader = null;
    }

    @Override
    public void onServiceConnected(CustomTabsClient currentLoader) {
        loader = currentLoader;
    }

    /**
     * Sends the title and link to CommonActivity; the third argument goes under play_store_link,
     * and img_Name and comes are fixed.
     */
    public final void openCommonPage(String str, String link, String imgName) {
        Intent intent = new Intent(MoreFinanceAppActivity.this, CommonActivity.class);
        intent.putExtra("page_title", str);
        intent.putExtra("page_link", link);
        intent.putExtra("play_store_link", imgName);
        intent.putExtra("img_Name", "Nks");
        intent.putExtra("comes", "shop");
        startActivity(intent);
        overridePendingTransition(R.anim.slideright, R.anim.slideleft);
    }


    @Override
    protected void onDestroy() {
        // Unbinds only a bind that started; unbinding an unbound connection throws.
        if (loadStarted && tabsConnection != null) {
            getApplicationContext().unbindService(tabsConnection);
            loadStarted = false;
        }
        tabsConnection = null;
        loader = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes with a reverse slide animation.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
