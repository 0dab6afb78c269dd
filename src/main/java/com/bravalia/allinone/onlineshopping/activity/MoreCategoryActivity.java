/*
 * Shows a two-column grid of shop sites that belong to one category, read from JSON cached in
 * shared preferences. onCreate first tries to bind a Custom Tabs service: onServiceConnected and
 * onServiceDisconnected keep the client in loader, and onDestroy unbinds and clears it. It then
 * picks a JSON array by the CAT_TYPE extra and keeps only the entries whose "category" equals the
 * CAT_CODE extra. Once parsing ends it refreshes the adapter. Item clicks go to a
 * MoreCategoryClickListener built with this activity, and openCommonPage starts CommonActivity for
 * a chosen site.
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
import app.shop.handlers.MoreCategoryClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreCategoryActivity extends AppCompatActivity implements app.browser.connection.ServiceConnectionCallback {
    public CategoryAppAdapter categoryAdapter;
    public CustomTabsSession adapterHelper;
    public Context activityContext;
    public String apiKey;
    /**
     * Custom Tabs client, set by onServiceConnected and set to null on disconnect and in
     * onDestroy; onCreate binds only while it is null.
     */
    public CustomTabsClient loader;
    /**
     * Holds what bindCustomTabsService returned, so onDestroy unbinds only a connection whose bind
     * actually started.
     */
    public boolean loadStarted = false;
    /**
     * Handed to the adapter while still empty and filled in place by onCreate, which is why the
     * notifyDataSetChanged call after parsing is needed.
     */
    public List<AppItem> categoryItems;
    private app.browser.connection.TabsServiceConnection tabsConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_category);
        activityContext = MoreCategoryActivity.this;
        // An empty apiKey is replaced by the package that CustomTabsHelper picks; if that is null,
        // nothing is bound and loader stays null.
        if (loader == null) {
            if (TextUtils.isEmpty(apiKey)) {
                apiKey = CustomTabsHelper.getPackageNameToUse(getApplicationContext());
            }
            if (apiKey != null) {
                tabsConnection = new app.browser.connection.TabsServiceConnection(this);
                loadStarted = CustomTabsClient.bindCustomTabsService(Objects.requireNonNull(getApplicationContext()), apiKey, tabsConnection);
            }
        }

        Intent intent = getIntent();
        String Cat_Name = intent.getStringExtra("CAT_NAME");
        final String Cat_Code = intent.getStringExtra("CAT_CODE");
        // CAT_TYPE must be present, because requireNonNull below throws on null; a null CAT_CODE
        // only means no entry ever matches.
        String Cat_Type = intent.getStringExtra("CAT_TYPE");

        Objects.requireNonNull(getSupportActionBar()).setTitle(Cat_Name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(2.0f);

        SharedPreferences shpref = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);

        categoryItems = new ArrayList<>();

        RecyclerView catRecycler = findViewById(R.id.moreCatRecyclerView);
        MoreCategoryClickListener clickListener = new MoreCategoryClickListener(MoreCategoryActivity.this);
        categoryAdapter = new CategoryAppAdapter(MoreCategoryActivity.this, categoryItems,clickListener);
        catRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        catRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        catRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        catRecycler.setAdapter(categoryAdapter);

        String json_site_data = "";
        // "TOP_CAT" reads CATEGORIES_DATA_JSON_VALUE and any other type reads
        // HOME_CATEGORY_DATA_JSON; a missing key yields "", which the JSONArray constructor
        // rejects, leaving the grid empty.
        if (Objects.requireNonNull(Cat_Type).equals("TOP_CAT")) {
            json_site_data = shpref.getString("CATEGORIES_DATA_JSON_VALUE", "");
        } else {
            json_site_data = shpref.getString("HOME_CATEGORY_DATA_JSON", "");
        }
        categoryItems.clear();
        try {
            // Each element needs string fields name, image, url and category; getString throws on
            // a missing one, which ends the loop but keeps the items added before it.
            JSONArray jsonArray = new JSONArray(json_site_data);
            String Site_Name, Site_Image, Site_Link, Category;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Site_Name = jsonObject.getString("name");
                Site_Image = jsonObject.getString("image");
                Site_Link = jsonObject.getString("url");
                Category = jsonObject.getString("category");
                final AppItem item = new AppItem(Site_Name, Site_Image, Site_Link);
                // Example: with CAT_CODE "A", entries tagged "A", "B", "A" give two items, in
                // array order.
                if (Category.equals(Cat_Code)) {
                    categoryItems.add(item);
                }
            }

        } catch (Exception ignored) {
            ignored.toString();
        }
        // Runs even when parsing failed, so the grid shows whatever was collected, possibly
        // nothing.
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Custom Tabs callback whose navigation hook does nothing with the events it gets.
     */
    public static class MoreCategoryTabCallback extends androidx.browser.customtabs.CustomTabsCallback {
        public MoreCategoryTabCallback() {

        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding a connection that was never bound would throw, hence the check on both flags.
        if (loadStarted && tabsConnection != null) {
            getApplicationContext().unbindService(tabsConnection);
        }
        loadStarted = false;
        tabsConnection = null;
        loader = null;
        super.onDestroy();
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
     * Starts CommonActivity with the title and link; the third argument is sent as
     * play_store_link, while img_Name and comes carry fixed values.
     */
    public final void openCommonPage(String str, String link, String imgName) {
        Intent intent = new Intent(MoreCategoryActivity.this, CommonActivity.class);
        intent.putExtra("page_title", str);
        intent.putExtra("page_link", link);
        intent.putExtra("play_store_link", imgName);
        intent.putExtra("img_Name", "Nks");
        intent.putExtra("comes", "shop");
        startActivity(intent);
        overridePendingTransition(R.anim.slideright, R.anim.slideleft);
    }


    @Override
    public void onBackPressed() {
        // Finishes without calling super, then plays a reverse slide in place of the default exit
        // animation.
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
