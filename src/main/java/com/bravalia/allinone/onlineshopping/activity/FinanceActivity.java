/*
 * Lists finance category names and opens MoreFinanceAppActivity for the one tapped. The category
 * JSON is cached in default shared preferences under FINANCECAT_JSON_VALUE. With no cache,
 * onCreate fetches the list behind a blocking dialog, or shows an internet dialog when offline.
 * With a cache, it renders the cached names at once and sends a background refresh request. Both
 * requests hand this activity to their listener classes. The adapter reads the categories list
 * directly, so parsing into it and calling notifyDataSetChanged redraws the screen.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppUtils;
import app.news.model.SiteLink;
import app.shop.handlers.FinanceCategoryListResponseListener;
import app.shop.handlers.FinanceCategoryResponseListener;
import app.shop.handlers.FinanceDefaultErrorListener;
import app.shop.handlers.FinanceErrorListener;
import app.social.Placeholder;
import e.f.a.a.ui.RecyclerItemTouchListener;
import e.f.a.a.ui.SpacingItemDecoration;

import com.android.volley.toolbox.Volley;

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

public class FinanceActivity extends AppCompatActivity {

    /**
     * Start index of the loop that parses the cached array.
     */
    public static final int FIRST_INDEX = 0;
    public String categoriesJson = "";
    public final Placeholder syncLock = new Placeholder();
    public List<SiteLink> categories;
    public RequestQueue requestQueue;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    /**
     * The activity itself, kept for the progress dialog. A dialog needs an activity window, so
     * this field is used there rather than the local application context made below.
     */
    public final Context context = FinanceActivity.this;
    public CategoriesAdapter adapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);

        // Status bar color
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(2);
        }

        // Unlike the guarded calls above, this throws a NullPointerException if the theme provides
        // no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.finance_cat);
        final RecyclerView recyclerView = findViewById(R.id.financeRecyclerView);
        categories = new ArrayList<>();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        adapter = new CategoriesAdapter(this);
        final Context context = Objects.requireNonNull(getApplicationContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Declares that item changes do not alter the RecyclerView's own size, which lets it skip
        // full layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This grid manager with one column replaces the linear manager set just above, so the
        // list shows one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        // Adds spacing between rows from the margin_top_2 dimension.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getApplicationContext(), R.dimen.margin_top_2));
        recyclerView.setAdapter(adapter);

        // Taps are detected by this touch listener, and the position it reports indexes into
        // categories.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getApplicationContext(), recyclerView, new RecyclerItemTouchListener.ItemTouchCallback() {

            @Override
            public void onItemClick(final View view, final int position) {
                final SiteLink link = categories.get(position);
                final Intent intent = new Intent(getApplicationContext(), MoreFinanceAppActivity.class);
                // Only the category name is passed on, under the CAT_NAME key.
                intent.putExtra("CAT_NAME", link.name);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(final View view, final int position) { }
        }));

        categoriesJson = preferences.getString("FINANCECAT_JSON_VALUE", "");

        Objects.requireNonNull(categoriesJson);
        // An empty string means there is no cache yet, so this is the first load.
        if (categoriesJson.equals("")) {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                progressDialog = new ProgressDialog(this.context);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();

                final String url = "https://api.catalog.example/marketstrategy/getFinanceCategories.php";
                final Response.Listener<String> categoryListener = new FinanceCategoryListResponseListener(this);
                final Response.ErrorListener errorListener = new FinanceErrorListener(this);
                final StringRequest categoryRequest = new StringRequest(Request.Method.GET, url, categoryListener, errorListener);
                requestQueue.add(categoryRequest);
            } else {
                // Offline on the first load, an internet dialog is shown and the list stays empty.
                AppUtils.showInternetDialog(FinanceActivity.this);
            }
        } else {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                final String url = "https://api.catalog.example/marketstrategy/getFinanceCategories.php";
                // The cached path uses a different response listener and a shared default error
                // listener, and shows no dialog.
                final Response.Listener<String> categoryListener = new FinanceCategoryResponseListener(this);
                final Response.ErrorListener errorListener = FinanceDefaultErrorListener.INSTANCE;
                final StringRequest categoryRequest = new StringRequest(Request.Method.GET, url, categoryListener, errorListener);
                requestQueue.add(categoryRequest);
            }

            try {
                categoriesJson = preferences.getString("FINANCECAT_JSON_VALUE", "");
                final JSONArray array = new JSONArray(categoriesJson);
                final int arraySize = array.length();
                for (int i = FIRST_INDEX; i < arraySize; i++) {
                    final JSONObject object = array.getJSONObject(i);
                    // Each element must have category_name. A missing key throws, which ends the
                    // loop and keeps the categories added before it.
                    final String name = object.getString("category_name");
                    // The category name fills both SiteLink arguments.
                    final SiteLink link = new SiteLink(name, name);
                    categories.add(link);
                }
            } catch (final Exception e) {
                e.toString();
            }

            // Redraws right after parsing, so cached categories show without waiting for the
            // refresh request.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass, then slides the screen out to the
        // right.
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
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so a pending request is not run after the
        // activity is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    // FOR LAYOUT
    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

        public CategoriesAdapter(final Context context) {
            LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
            final SiteLink link = categories.get(position);
            holder.nameView.setText(link.name);
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Each row is inflated from finance_category_list with attachToRoot false, because the
            // RecyclerView attaches rows itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.finance_category_list, parent, false);
            return new CategoryViewHolder(view);
        }

        /**
         * Looks up the name TextView once per holder, so binding a row only sets its text.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.financeCatName);
            }
        }
    }
}
