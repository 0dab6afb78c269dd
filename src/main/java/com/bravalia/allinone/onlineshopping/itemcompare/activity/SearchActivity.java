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

import c.a0.k_2;

import com.bravalia.allinone.onlineshopping.R;

import e.a.b.l_2;
import e.a.b.s.g_2;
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
import app.shop.main.core.config.ApiConfig;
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

import k.a0;
import k.w;

import n.d0;
import n.e0;
import n.e_2;
import n.h_2;
import n.v;
import n.z;

/**
 * This is the entry search screen. It requests the website list, shows live suggestions from an
 * external service and preset term buttons, then hands the chosen query to ItemSearchActivity.
 */
public class SearchActivity extends AppCompatActivity {

    public final ApiConfig searchConfig = new ApiConfig();

    public AutoCompleteTextView searchBar;

    public static final int SEARCH_OFFSET = 0;
    public ArrayList<String> suggestions;
    public ArrayAdapter<String> suggestionAdapter;


    public l_2 requestQueue;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; calling it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_search);

        requestQueue = k_2.q(getApplicationContext());

        prefs = getSharedPreferences("allinonesharedpreference", MODE_PRIVATE);

        //FETCH WEBSITE DATA
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            String url = "https://www.shopcompare.example/online_shopping/getWebSearch.php/result";
            WebSearchResponseListener listener = new WebSearchResponseListener(this);

            g_2 request = new g_2(0, url, listener, SearchErrorListener.INSTANCE);
            requestQueue.a(request);
        }

        searchBar = findViewById(R.id.search_bar_text);

        final ImageView clearSearch = findViewById(R.id.clearSearch);

        clearSearch.setOnClickListener(new ClearTextButtonListener(this, clearSearch));
        searchBar.setDropDownVerticalOffset(1);
        searchBar.requestFocus();

        //Load keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, which is why onPause
        // and onDestroy call hideKeyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        searchBar.setOnEditorActionListener(new SearchSubmitEditorListener(this));
        searchBar.setOnItemClickListener(new SuggestionListItemClickListener(this));

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This only shows the clear button. The suggestion request is made in
                // onTextChanged, which receives the text after the change.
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
                        z platform = z.c;
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        w.a urlBuilder = new w.a();
                        urlBuilder.c(null, "https://sugg.search.yahoo.net/");
                        w baseUrl = urlBuilder.a();
                        List<String> pathSegments = baseUrl.f;
                        // The last path segment is "" exactly when the URL ends in "/". For
                        // example, a path of "/" gives [""], while "/api" gives ["api"] and
                        // throws.
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                        }
                        e.e.c.i_2 gson = new e.e.c.i_2();
                        converterFactories.add(new n.j0.a.a(gson));
                        a0 client = new a0(new a0.b_2());
                        Executor callbackExecutor = platform.a();
                        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                        n.k_2 defaultAdapterFactory = new n.k_2(callbackExecutor);
                        // Caller-supplied adapter factories (none here) come first, then the
                        // defaults: two when platform.a is true, one otherwise.
                        adapterFactories.addAll(platform.a ? Arrays.asList(new e_2.a[]{h_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
                        // Capacity is the 1 gson factory, plus 1, plus 1 more when platform.a is
                        // true, so 2 or 3.
                        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                        allConverterFactories.add(new n.c_2());
                        allConverterFactories.addAll(converterFactories);
                        allConverterFactories.addAll(platform.a ? Collections.singletonList(v.a) : Collections.emptyList());
                        // Both factory lists are wrapped unmodifiable before being stored in the
                        // static holder, which every later text change and activity instance
                        // reuses.
                        RetrofitHolder.retrofit = new e0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
                    }
                    e0 retrofit = RetrofitHolder.retrofit;

                    // Validates the API interface before creating its proxy
                    if (!GossipApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Walks GossipApi and all its super-interfaces breadth-first, and throws if
                    // any of them is generic. These checks and the proxy below repeat on every
                    // text change.
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(GossipApi.class);
                    while (!deque.isEmpty()) {
                        Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != GossipApi.class) {
                                message.append(" which is an interface of ");
                                message.append(GossipApi.class.getName());
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // When retrofit.f is set, each declared method is passed to retrofit.b up
                    // front. Static methods are skipped, and so are default methods where
                    // platform.a holds.
                    if (retrofit.f) {
                        z platform = z.c;
                        for (Method method : GossipApi.class.getDeclaredMethods()) {
                            if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }

                    // A new proxy is made per text change, and every call on it goes to a d0
                    // handler built with the shared client.
                    GossipApi api = (GossipApi) Proxy.newProxyInstance(GossipApi.class.getClassLoader(),
                            new Class[]{GossipApi.class}, new d0(retrofit, GossipApi.class));
                    // Earlier calls are not cancelled, so each text change issues its own request
                    // and gets its own callback.
                    api.fetchGossip("json", 5, searchQuery).f(new SearchSuggestionsCallback(SearchActivity.this));
                }
                else {
                    Toast.makeText(SearchActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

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
     * Replaces this screen with ItemSearchActivity, carrying the query.
     */
    public final void launchItemSearch(String searchQuery) {

        // Called before startActivity so this screen leaves the back stack, and Back from the
        // results does not return here. finish() only schedules destruction, so the start below
        // still runs.
        finish();

        Intent itemSearchIntent = new Intent(getApplicationContext(), ItemSearchActivity.class);
        // The key must match the "search_product" extra read in ItemSearchActivity.onCreate.
        itemSearchIntent.putExtra("search_product", searchQuery);
        startActivity(itemSearchIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * Hides the soft keyboard for the view's window and drops the view's focus.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
        // The transition must be set after finish() to replace the default exit animation.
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
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again at destroy; searchBar still refers to the inflated view at this
        // point.
        hideKeyboard(searchBar);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs every time the screen leaves the foreground, so the forced keyboard is hidden
        // before the next screen shows.
        hideKeyboard(searchBar);
    }



}
