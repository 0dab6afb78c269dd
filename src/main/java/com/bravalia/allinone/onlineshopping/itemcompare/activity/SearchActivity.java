/*
 * Entry screen for a product search. It fetches the website list with a Volley GET and offers live
 * suggestions from a remote suggestion service through Retrofit as the user types. Preset term
 * buttons, the search button, editor submit and suggestion taps are each wired to listener objects
 * that take this activity. The chosen term reaches ItemSearchActivity through launchItemSearch,
 * which closes this screen and passes the term as the "search_product" extra. The Volley queue
 * created in onCreate is stopped in onDestroy, and the keyboard forced open in onCreate is hidden
 * on pause and destroy.
 */
package com.bravalia.allinone.onlineshopping.itemcompare.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.bravalia.allinone.onlineshopping.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import e.f.a.a.search.listeners.HistoryTermButtonListener;
import e.f.a.a.search.listeners.PopularTermButtonListener;
import e.f.a.a.search.listeners.RelatedTermButtonListener;
import e.f.a.a.search.listeners.SearchButtonClickListener;
import e.f.a.a.search.listeners.SearchErrorListener;
import e.f.a.a.search.listeners.SearchSubmitEditorListener;
import e.f.a.a.search.listeners.SearchSuggestionsCallback;
import e.f.a.a.search.listeners.SearchTermButtonListener;
import e.f.a.a.search.listeners.SuggestionListItemClickListener;
import e.f.a.a.search.listeners.TagButtonListener;
import e.f.a.a.search.listeners.ClearTextButtonListener;
import e.f.a.a.search.listeners.TermButtonListener;
import e.f.a.a.search.listeners.WebSearchResponseListener;
import app.social.Placeholder;
import app.dialogs.AppUtils;
import app.gossip.network.GossipApi;
import app.gossip.network.RetrofitHolder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchActivity extends AppCompatActivity {

    public final Placeholder searchConfig = new Placeholder();

    public AutoCompleteTextView searchBar;

    public static final int SEARCH_OFFSET = 0;
    public ArrayList<String> suggestions;
    public ArrayAdapter<String> suggestionAdapter;


    public RequestQueue requestQueue;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws. This line and the fullscreen flag remove the title and status bar for this
        // screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_search);

        // One queue per activity instance, kept in a field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        prefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);

        //FETCH WEBSITE DATA
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            // The request is sent only when the device is online at creation; nothing on this
            // screen retries it later.
            String url = "https://www.shopcompare.example/online_shopping/getWebSearch.php/result";
            WebSearchResponseListener listener = new WebSearchResponseListener(this);

            // Volley delivers the response to WebSearchResponseListener, which holds this
            // activity, and errors to the shared SearchErrorListener.INSTANCE.
            StringRequest request = new StringRequest(Request.Method.GET, url, listener, SearchErrorListener.INSTANCE);
            requestQueue.add(request);
        }

        searchBar = findViewById(R.id.search_bar_text);

        final ImageView clearSearch = findViewById(R.id.clearSearch);

        clearSearch.setOnClickListener(new ClearTextButtonListener(this, clearSearch));
        searchBar.setDropDownVerticalOffset(1);
        // Focus is requested before the forced keyboard toggle, so the keyboard opens for the
        // search field.
        searchBar.requestFocus();

        //Load keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        searchBar.setOnEditorActionListener(new SearchSubmitEditorListener(this));
        searchBar.setOnItemClickListener(new SuggestionListItemClickListener(this));

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When offline, both this callback and onTextChanged post a toast, so one edit
                // shows two.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    clearSearch.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(SearchActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    clearSearch.setVisibility(View.VISIBLE);

                    String searchQuery = charSequence.toString();

                    // Builds the shared Retrofit client for the suggestion service on first use
                    if (RetrofitHolder.retrofit == null) {
                        // The static holder is shared across activity instances, so later screens
                        // reuse the same client. The check and the assignment both run on the UI
                        // thread from this watcher.
                        RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl("https://sugg.search.yahoo.net/")
                                .addConverterFactory(GsonConverterFactory.create(new com.google.gson.Gson())).build();
                    }
                    Retrofit retrofit = RetrofitHolder.retrofit;

                    // A new service proxy is made on each keystroke. Each call is enqueued
                    // asynchronously and its response goes to SearchSuggestionsCallback; earlier
                    // calls are not cancelled when the text changes again.
                    GossipApi api = retrofit.create(GossipApi.class);
                    api.fetchGossip("json", 5, searchQuery).enqueue(new SearchSuggestionsCallback(SearchActivity.this));
                }
                else {
                    Toast.makeText(SearchActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // Each preset button gets its own listener class, built with this activity and the button
        // itself.
        Button samsungButton = findViewById(R.id.btnSamsung);
        samsungButton.setOnClickListener(new HistoryTermButtonListener(this, samsungButton));

        Button iphoneButton = findViewById(R.id.btnIphone);
        iphoneButton.setOnClickListener(new PopularTermButtonListener(this, iphoneButton));

        Button nokiaButton = findViewById(R.id.btnNokia);
        nokiaButton.setOnClickListener(new TermButtonListener(this, nokiaButton));

        Button oppoButton = findViewById(R.id.btnOppo);
        oppoButton.setOnClickListener(new SearchTermButtonListener(this, oppoButton));

        Button faceWashButton = findViewById(R.id.btnFaceWash);
        faceWashButton.setOnClickListener(new TagButtonListener(this, faceWashButton));

        Button reebokButton = findViewById(R.id.btnReebok);
        reebokButton.setOnClickListener(new RelatedTermButtonListener(this, reebokButton));

        Button btnSearch = findViewById(R.id.searchBtn);

        btnSearch.setOnClickListener(new SearchButtonClickListener(this));

    }

    /**
     * finish() runs first, so this screen leaves the back stack and pressing back in
     * ItemSearchActivity does not return here. The slide-in-right animation then applies to the
     * new screen.
     */
    public final void launchItemSearch(String searchQuery) {

        finish();

        Intent itemSearchIntent = new Intent(getApplicationContext(), ItemSearchActivity.class);
        itemSearchIntent.putExtra("search_product", searchQuery);
        startActivity(itemSearchIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * view must still be attached for its window token to be valid; after hiding the keyboard,
     * focus is dropped from the view.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes the activity by default; the slide-out-right transition
        // replaces the default exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
        }
        // Every item is reported as handled, not only home.
        return true;
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard, then stops the queue's dispatcher threads so no new requests are
        // processed for this destroyed activity.
        super.onDestroy();
        hideKeyboard(searchBar);
        requestQueue.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(searchBar);
    }



}
