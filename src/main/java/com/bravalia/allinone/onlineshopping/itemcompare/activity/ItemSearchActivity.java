/*
 * Shows one search term across several shopping websites at once. onCreate reads the site list
 * (name, url, search url, traffic id) from a JSON string in shared preferences into four parallel
 * arrays. It builds one WebFragment per site and hands them to a WebPagerAdapter behind a
 * CustomViewPager, passing along the term from the "search_product" intent extra. Each text change
 * in the search bar starts a SuggestionFetchTask, which downloads and parses suggestion names on a
 * background thread and, on the UI thread, stores them in suggestions and swaps the search bar's
 * dropdown adapter. Back presses go through the adapter before the activity closes.
 */
package com.bravalia.allinone.onlineshopping.itemcompare.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerTabStrip;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.view.CustomViewPager;

import app.adapters.WebPagerAdapter;
import app.social.Placeholder;
import app.coupon.fragment.WebFragment;
import e.f.a.a.search.listeners.ClearSearchTextListener;
import e.f.a.a.search.listeners.EditorDoneListener;
import e.f.a.a.search.listeners.ScrollToFirstPageRunnable;
import e.f.a.a.search.listeners.SuggestionItemClickListener;
import app.dialogs.AppUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemSearchActivity extends AppCompatActivity{
    /**
     * Parallel arrays filled from the same JSON entry index, so index i of each describes one
     * site. They stay null when the stored JSON is empty or fails before allocation. If parsing
     * fails partway, they keep their full length with null slots after the failing entry.
     */
    public String[] websiteNames;
    public String[] websiteUrls;
    public String[] searchUrls;
    public String[] trafficIds;
    public CustomViewPager viewPager;
    public WebPagerAdapter pagerAdapter;
    /**
     * Replaced wholesale by each finished SuggestionFetchTask that got a 200 response; null until
     * the first such task finishes.
     */
    public ArrayList<String> suggestions;
    /**
     * Each SuggestionFetchTask sets this in its onPostExecute from its own result.
     * It is set true only on an HTTP 200 response.
     */
    public boolean suggestionsLoaded = false;



    public final Placeholder searchConfig = new Placeholder();


    public AutoCompleteTextView searchBar;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_search);

        // Mode 0 is MODE_PRIVATE. The empty default means no site list was stored, in which case
        // the arrays stay null and the pager gets no pages.
        SharedPreferences appPrefs = getSharedPreferences("allinonesharedpreference", 0);
        String jsonStr = appPrefs.getString("WEB_SEARCH_JSON_VALUE", "");
        if (!jsonStr.equals("")) {

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                int jsonSize = jsonArray.length();
                websiteNames = new String[jsonSize];
                websiteUrls = new String[jsonSize];
                searchUrls = new String[jsonSize];
                trafficIds = new String[jsonSize];
                JSONObject tmpObject;
                String tmpWebName;
                String tmpWebUrl;
                String tmpSearchUrl;
                String trafficTemp;

                // For a result array of three objects, all four arrays get length 3 and slots 0 to
                // 2 are filled in order. A missing key throws JSONException, which leaves that
                // slot and every later slot null.
                for (int jsonCnt=0;jsonCnt<jsonSize;jsonCnt++) {
                    tmpObject = jsonArray.getJSONObject(jsonCnt);
                    tmpWebName = tmpObject.getString("website_name");
                    tmpWebUrl = tmpObject.getString("website_url");
                    tmpSearchUrl = tmpObject.getString("web_search_url");
                    trafficTemp = tmpObject.getString("web_traffic_id");
                    websiteNames[jsonCnt] = tmpWebName;
                    websiteUrls[jsonCnt] = tmpWebUrl;
                    searchUrls[jsonCnt] = tmpSearchUrl;
                    trafficIds[jsonCnt] = trafficTemp;
                }
            }
            catch (Exception e)
            {
                e.toString();
            }
        }


        // requireNonNull throws at once if the theme gives no action bar, since each action bar
        // call below relies on one. The bar's title is then replaced by the inflated custom layout
        // that holds the search field.
        Objects.requireNonNull(getSupportActionBar()).setElevation(2);
        ViewGroup itemsView = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_layout, null);

        Intent launchIntent = getIntent();
        String searchIntentProduct = launchIntent.getStringExtra("search_product");

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(itemsView);

        ArrayList<WebFragment> fragments = new ArrayList<>();
        WebFragment fragment;

        if (websiteUrls != null) {
            // Stops at the first null URL, so a partial parse yields only the sites read before
            // the failing entry; a failure at index 2 of 5 gives two pages.
            for (int webCnt=0;webCnt<websiteUrls.length && websiteUrls[webCnt] != null;webCnt++) {
                fragment = WebFragment.newInstance("Item", websiteNames[webCnt], websiteUrls[webCnt], searchUrls[webCnt], trafficIds[webCnt]);
                fragments.add(fragment);
            }
        }

        searchBar = findViewById(R.id.action_bar_text);
        searchBar.setDropDownVerticalOffset(1);
        viewPager = findViewById(R.id.customViewpager);

        pagerAdapter = new WebPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count keeps every site's fragment alive, instead of letting
        // the pager destroy pages that are off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        // Page 1 is selected first, then ScrollToFirstPageRunnable is posted to run 100 ms later
        // on the UI thread.
        viewPager.setCurrentItem(1);
        Runnable initRunnable = new ScrollToFirstPageRunnable(this);
        viewPager.postDelayed(initRunnable, 100L);

        // Only the selected tab gets the indicator, no full-width underline
        PagerTabStrip pagerTabStrip = findViewById(R.id.pager_header);
        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.tabSelected));
        pagerTabStrip.setDrawFullUnderline(false);

        final ImageView clearSearch = findViewById(R.id.clearSearch);
        clearSearch.setOnClickListener(new ClearSearchTextListener(this, clearSearch));

        // Only an empty string skips this block; a missing extra (null) is not equal to "" and is
        // still passed on. The text is set before the TextWatcher below is added, so the initial
        // term does not start a suggestion fetch.
        if (!Objects.equals(searchIntentProduct, "")) {
            pagerAdapter.setSearchQuery(searchIntentProduct);
            searchBar.setText(searchIntentProduct);
        }

        searchBar.setOnEditorActionListener(new EditorDoneListener(this));

        searchBar.setOnItemClickListener(new SuggestionItemClickListener(this));

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke starts its own task, with the typed text URL-encoded into the
                // query string. Tasks are not cancelled, so results can arrive in any order and
                // the last one to finish decides the dropdown.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    clearSearch.setVisibility(View.VISIBLE);
                    new SuggestionFetchTask().execute(new String[]{"https://www.shopcompare.example/online_shopping/getProductSuggesstion.php?product_code="
                            + Uri.encode(charSequence.toString())});
                }
                else {
                    Toast.makeText(ItemSearchActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class SuggestionFetchTask extends AsyncTask {
        public InputStream inputStream = null;
        public String responseBody = "";
        private boolean loaded = false;
        private ArrayList<String> fetched = null;
        @Override
        public Object doInBackground(Object[] objects) {
            // execute receives a String[] as its varargs array, so the runtime array is String[]
            // and this cast holds; index 0 is the full request URL.
            String serverUrl = ((String[])objects)[0];
            HttpURLConnection connection=null;
            try
            {
                URL url = new URL(serverUrl);
                connection = (HttpURLConnection)url.openConnection();
                // Connect and read timeouts are 5000 ms each. A timeout or other I/O error lands
                // in the outer catch, and the empty responseBody is returned.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);

                connection.connect();
                int getResponse = connection.getResponseCode();
                if (getResponse == HttpURLConnection.HTTP_OK) {
                    // loaded is set before the body is read. A 200 whose read or JSON parse then
                    // fails still counts as loaded, with fetched holding whatever names were added
                    // before the failure, possibly none.
                    loaded=true;
                    fetched = new ArrayList<>();

                    inputStream = connection.getInputStream();
                    BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder total = new StringBuilder();
                    String line;
                    // readLine drops line breaks, so a multi-line body is joined into one line
                    // before parsing; JSON parsing does not depend on those breaks.
                    while ((line = r.readLine()) != null) {
                        total.append(line);
                    }
                    responseBody = total.toString();
                    r.close();

                    JSONObject jsonObject;
                    String tmpStr;

                    try {
                        // Expects an object with a "result" array whose elements each carry a
                        // "name" string. For example, {"result":[{"name":"a"},{"name":"b"}]} gives
                        // fetched = [a, b].
                        jsonObject = new JSONObject(responseBody);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        int jsonSize = jsonArray.length();
                        JSONObject tmpObject;
                        for (int jsonCnt = 0; jsonCnt < jsonSize; jsonCnt++) {
                            tmpObject = jsonArray.getJSONObject(jsonCnt);
                            tmpStr = tmpObject.getString("name");
                            fetched.add(tmpStr);

                        }

                    } catch (Exception e) {
                        e.toString();
                    }



                }
                else {
                    loaded = false;
                }
            }
            catch (Exception e)
            {
                e.toString();
            }
            finally {
                // Runs on every path, including exceptions from URL creation or connect, where
                // inputStream and connection may still be null.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Returns the raw body, or "" when the response was not 200 or failed before the body
            // was read.
            return responseBody;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);
            // Runs on the UI thread, so it can write activity fields and the search bar adapter. A
            // non-200 result sets suggestionsLoaded false but leaves suggestions and the current
            // dropdown unchanged.
            suggestionsLoaded = loaded;
            if (loaded) {
                suggestions = fetched;

                // An empty list leaves the previous adapter in place, so older suggestions stay in
                // the dropdown.
                if (suggestions.size() > 0) {
                    ArrayAdapter<String> suggestionAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.suggestion_layout, suggestions);
                    searchBar.setAdapter(suggestionAdapter);
                    suggestionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when pagerAdapter.navigateBack returns true for the current
        // page; otherwise the press is consumed without closing.
        if (pagerAdapter.navigateBack(viewPager.getCurrentItem())) {
            super.onBackPressed();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, so the menu event counts as handled even when it is not the
        // home button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return true;
    }
}
