/*
 * MainActivity is the app's home screen, built from a drawer, a tabbed pager and a bottom
 * navigation bar. onCreate opens several Volley queues and fires GET requests whose listener
 * objects receive this activity and work through its public fields. It also builds the drawer
 * categories from string arrays and fills a 16-page pager. It binds a custom-tabs service whose
 * callbacks set client. onStart counts launches for a rating prompt, and onDestroy stops every
 * queue and unbinds the service if the bind succeeded.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.Volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.bravalia.allinone.onlineshopping.ApiClient;
import app.rating.CancelRateListener;
import app.rating.DontAskCheckListener;
import com.bravalia.allinone.onlineshopping.R;
import app.rating.RateHolder;
import app.rating.RatePrefs;
import app.rating.RatingListener;
import app.rating.ResetAndDismissListener;
import app.adapters.ExpandableCategoryAdapter;
import app.observer.CustomTabsHelper;
import app.social.Placeholder;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import app.coupon.fragment.HomeFragment;
import app.coupon.fragment.ShopFragment;
import app.shop.handlers.ChildClickListener;
import app.shop.handlers.CountryDialogClickListener;
import app.shop.handlers.CountryResponseListener;
import app.shop.handlers.DrawerCloseListener;
import app.shop.handlers.ErrorLogger;
import app.shop.handlers.ExitDialogClickListener;
import app.shop.handlers.GamesDataResponseListener;
import app.shop.handlers.WebCategoryCountListener;
import app.shop.handlers.BannerDialogResponseListener;
import app.shop.handlers.MainCategoryErrorLogger;
import app.shop.handlers.MainDealsResponseListener;
import app.shop.handlers.MainDefaultErrorListener;
import app.shop.handlers.MainLuckyErrorLogger;
import app.shop.handlers.MainNavigationListener;
import app.shop.handlers.MainOffersErrorLogger;
import app.shop.handlers.MainProductErrorLogger;
import app.shop.handlers.MainResetFlagRunnable;
import app.shop.handlers.MainSettingsClickListener;
import app.shop.handlers.MainSupportErrorLogger;
import app.shop.handlers.MainTagsResponseListener;
import app.shop.handlers.MainWinnersErrorLogger;
import app.shop.handlers.RunningTextResponseListener;
import app.shop.handlers.WebSearchResponseListener;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;
import com.mikhaellopez.circularimageview.CircularImageView;
import app.dialogs.AppUtils;
import app.browser.connection.TabsServiceConnection;
import app.browser.connection.ServiceConnectionCallback;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ServiceConnectionCallback {
    /**
     * Zero is used both as the initial value of insertResult and as the index of the drawer group
     * that onCreate expands.
     */
    public static final int DEFAULT_VALUE = 0;
    @SuppressLint("NonConstantResourceId")
    public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new MainNavigationListener(this);
    public final Placeholder placeHolder = new Placeholder();
    @BindView(R.id.navList)
    @SuppressLint("NonConstantResourceId")
    public ExpandableListView mExpandableListView;
    @BindView(R.id.drawer_layout)
    @SuppressLint("NonConstantResourceId")
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.viewpager)
    @SuppressLint("NonConstantResourceId")
    public ViewPager viewPager;
    public int dialogKey = 0;
    /**
     * Each queue is created in onCreate and stopped in onDestroy. Stopping them all there relies
     * on every one of the six being set up first.
     */
    public RequestQueue queue, gamesQueue, dealsQueue, runningTextQueue, countryQueue, searchQueue;
    public final Context context = this;
    /**
     * Set from the return value of bindCustomTabsService. onDestroy unbinds only while it is true,
     * then clears it so a second unbind is skipped.
     */
    public boolean isBound = false;
    /**
     * Held so onDestroy can pass the same connection object back to unbindService.
     */
    private TabsServiceConnection tabsConnection;
    public String selectedUrl = "", selectedTitle = "";
    /**
     * Filled in onCreate from string-array resources and left public so the drawer and click
     * handlers can look up links by position.
     */
    public List<String> entertainmentLinks, newsLinks, socialLinks, sportsLinks, donationLinks;
    public ArrayList<String> groupTitles;
    /**
     * A TreeMap is built in onCreate and stored here, so groupTitles comes out in sorted key order
     * rather than resource order. The drawer adapter receives both.
     */
    public Map<String, List<String>> categoryMap;
    /**
     * deviceId holds the secure ANDROID_ID and appSource holds the value parsed from the stored
     * referrer. customTabPackage is the browser package picked for custom tabs, and userCountry is
     * read from prefs with India as the fallback.
     */
    public String deviceId = null, appSource = null, customTabPackage, userCountry = "";
    public CustomTabsClient client;
    public CustomTabsSession customTabsSession;
    public TabPagerAdapter adapter;
    public Dialog launchDialog;
    public ImageView homeImage, cancelButton;
    /**
     * Written by InsertAppSourceTask on its background thread from the server's success field. It
     * stays 0 if parsing fails.
     */
    public int insertResult = DEFAULT_VALUE;
    public ApiClient apiClient;
    public String[] extraFeatures;
    public PackageManager packageManager;
    public TabLayout tabLayout;
    /**
     * Index i is the icon for tab i. onCreate sets icons 0 to 15, so adding a tab means adding an
     * icon here and another setIcon call.
     */
    public final int[] tabIcons = {
            R.drawable.home,
            R.drawable.shopping,
            R.drawable.womenshopping,
            R.drawable.recharge,
            R.drawable.travelbooking,
            R.drawable.babykidsshopping,
            R.drawable.foodorder,
            R.drawable.moviebooking,
            R.drawable.groceries,
            R.drawable.medicine,
            R.drawable.furniture,
            R.drawable.giftandflower,
            R.drawable.homesercices,
            R.drawable.car,
            R.drawable.compare,
            R.drawable.international
    };
    public boolean isLoaded = false;
    /**
     * Set on the first back press. onBackPressed exits only while it is still true.
     */
    public boolean backPressedOnce = false;

    /**
     * Shown in this order by the choose-country dialog, whose click listener receives this
     * activity.
     */
    public final String[] countryNames = new String[]
            {
                    "India", "China", "Nepal", "Pakistan", "USA", "Australia", "Bangladesh", "Brazil", "Japan", "Russia", "Canada",
                    "Dubai UAE", "France", "Germany", "Indonesia", "Ireland", "Italy", "Malaysia", "New Zealand", "Singapore",
                    "South Africa", "South Korea", "Spain", "Philippines", "UK", "Others"
            };
    /**
     * Every one of these is opened on the same preferences file in onCreate. A key written through
     * any field is therefore read back through all the others.
     */
    public SharedPreferences prefs, settingsPrefs, newsPrefs, checkPrefs, webSearchPrefs,
            tabPrefs, referrerPrefs, userPrefs, countKeeperPrefs, dataPrefs, insertPrefs, categoryPrefs, openingPrefs;

    /**
     * Appends a ShopFragment whose arguments carry the visible title and a code, and adds the
     * title to the parallel list. The adapter pairs the two lists by index. Calls must come before
     * viewPager.setAdapter so the pager sees the full count.
     */
    public void addTab(String title, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("tab_name", title);
        bundle.putString("tab_code", code);
        Fragment fragment = new ShopFragment();
        fragment.setArguments(bundle);
        adapter.fragments.add(fragment);
        adapter.titles.add(title);
    }

    @SuppressLint("HardwareIds")
    @TargetApi(23)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queues and preferences are created before any request is queued, so that listeners can
        // write to them as soon as responses arrive.
        countryQueue = Volley.newRequestQueue(getApplicationContext());
        searchQueue = Volley.newRequestQueue(getApplicationContext());
        queue = Volley.newRequestQueue(getApplicationContext());
        runningTextQueue = Volley.newRequestQueue(getApplicationContext());
        dealsQueue = Volley.newRequestQueue(getApplicationContext());
        newsPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        prefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        SharedPreferences buttonBarPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        dataPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        tabPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        userPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        webSearchPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        countKeeperPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        openingPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        categoryPrefs = getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        // Country lookup goes out immediately, even before the network check below. Its listener
        // is given this activity to store the result.
        countryQueue.add(new StringRequest(Request.Method.GET, "http://ip-api.com/json", new CountryResponseListener(this), MainDefaultErrorListener.INSTANCE));
        Window window = this.getWindow();
        // The status bar color only takes effect once the translucent flag is cleared and the
        // window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.navigation_drawable);
        ButterKnife.bind(this);
        // Only after CHECKTIMES has been stored does a country other than India send the user to
        // CountryDataActivity and close this one. A missing country name counts as India.
        if (prefs.getBoolean("CHECKTIMES", false)) {
            userCountry = prefs.getString("USER_COUNTRY_NAME", "India");
            if (!Objects.requireNonNull(userCountry).equals("India")) {
                Intent assign = new Intent(MainActivity.this, CountryDataActivity.class);
                assign.putExtra("COUNTRY_N", userCountry);
                startActivity(assign);
                finish();
            }
        }

        BottomNavigationView navigation = findViewById(R.id.nav_view);
        // On API 30 and newer the default bottom menu is cleared and replaced with a second menu
        // resource before the listener is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            navigation.getMenu().clear();
            navigation.inflateMenu(R.menu.bottom_nav_menusecond);
        }
        navigation.setOnNavigationItemSelectedListener(navListener);
        insertPrefs = getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        apiClient = new ApiClient();
        String checkReferrer = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("referrer", null);
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        final SharedPreferences appPrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // Parses the stored referrer by taking the first &-separated pair and its value after '='.
        // For example, "utm_source=abc&utm_medium=x" gives "abc", while "utm_source" with no '='
        // gives null. The task runs only for a non-null value other than google-play, and the flag
        // is set at once so it is sent no more than once.
        if (checkReferrer != null) {
            appSource = Arrays.asList(checkReferrer.split("&")).get(0);
            String[] sourceParts = appSource.split("=");
            appSource = sourceParts.length > 1 ? sourceParts[1] : null;
            if (appSource != null && !appPrefs.getBoolean("APP_SOURCE_CHECK", false) && !appSource.equals("google-play")) {
                new InsertAppSourceTask().execute();
                appPrefs.edit().putBoolean("APP_SOURCE_CHECK", true).apply();
            }
        }
        // Makes the app's folder under external storage when it is not already there. Only the top
        // folder is created, not missing parents.
        File folder = new File(Environment.getExternalStorageDirectory().toString(), new StringBuilder("/Android/data/").append(getPackageName()).toString());
        boolean exists;
        exists = folder.exists();

        if (!exists) {
            folder.mkdir();
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0f);
        }
        packageManager = getPackageManager();
        mExpandableListView = findViewById(R.id.navList);
        tabLayout = findViewById(R.id.tabs);
        launchDialog = new Dialog(this, R.style.CustomDialog1);
        launchDialog.setContentView(R.layout.activity_launcher);
        homeImage = launchDialog.findViewById(R.id.home_image);
        cancelButton = launchDialog.findViewById(R.id.cancelBtn);
        this.gamesQueue = Volley.newRequestQueue(getApplicationContext());
        this.entertainmentLinks = Arrays.asList(this.getApplicationContext().getResources().getStringArray(R.array.entertainmentLinks));
        this.newsLinks = Arrays.asList(this.getApplicationContext().getResources().getStringArray(R.array.newsLinks));
        this.socialLinks = Arrays.asList(this.getApplicationContext().getResources().getStringArray(R.array.socialNetworkLinks));
        this.sportsLinks = Arrays.asList(this.getApplicationContext().getResources().getStringArray(R.array.sportsLinks));
        this.donationLinks = Arrays.asList(this.getApplicationContext().getResources().getStringArray(R.array.donationLink));
        settingsPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        checkPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        referrerPrefs = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        // On API 23 and newer, marks CHECK_BUTTON_BAR the first time so that later launches find
        // it already true.
        if (!buttonBarPrefs.getBoolean("CHECK_BUTTON_BAR", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buttonBarPrefs.edit().putBoolean("CHECK_BUTTON_BAR", true).apply();
        }
        Timer timer = new Timer();

        // The startup data requests are queued only when a connection is present, with no retry
        // here when offline. Each response is handled by a listener holding this activity, and
        // each failure by a shared logger instance.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            this.fetchWebSearch();
            this.queue.add(new StringRequest(Request.Method.GET, "https://www.shop-backend.example/online_shopping/getGroupAppDetails.php", new WebCategoryCountListener(this), ErrorLogger.instance));
            this.runningTextQueue.add(new StringRequest(Request.Method.GET, "https://www.shop-backend.example/online_shopping/getRunningText.php", new RunningTextResponseListener(this), MainWinnersErrorLogger.INSTANCE));
            runningTextQueue.add(new StringRequest(Request.Method.GET, "https://www.shop-backend.example/online_shopping/getTags.php/", new MainTagsResponseListener(this), MainCategoryErrorLogger.INSTANCE));
            this.setProgressBarIndeterminateVisibility(true);
            this.dealsQueue.add(new StringRequest(Request.Method.GET, "https://www.shop-backend.example/online_shopping/getCategoryDeals.php/", new MainDealsResponseListener(this), MainOffersErrorLogger.INSTANCE));
            this.gamesQueue.add(new StringRequest(Request.Method.GET, "https://pub.gamezop.com/v3/games?id=YOUR_GAMEZOP_PUB_ID", new GamesDataResponseListener(this), MainProductErrorLogger.INSTANCE));
        }
        // Registers this activity's producers and subscribers with the event bus
        RateHolder.helper.register(this);

        extraFeatures = this.getResources().getStringArray(R.array.extra_features);
        // On a fresh create client is null and customTabPackage is empty, so a package is chosen.
        // If no suitable package is found, nothing is bound and isBound stays false.
        if (client == null) {
            if (TextUtils.isEmpty(customTabPackage)) {
                customTabPackage = CustomTabsHelper.getPackageNameToUse(getApplicationContext());
            }
            if (customTabPackage != null) {
                TabsServiceConnection connection = new TabsServiceConnection(this);
                tabsConnection = connection;
                isBound = CustomTabsClient.bindCustomTabsService(getApplicationContext(), customTabPackage, connection);
            }
        }
        androidx.appcompat.app.ActionBarDrawerToggle mToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mToggle);
        // Sync the toggle's arrow and description with the current drawer state
        mToggle.syncState();
        @SuppressLint("InflateParams") View headerView = getLayoutInflater().inflate(R.layout.nav_header_main, null, false);
        mExpandableListView.addHeaderView(headerView);
        // Group titles are taken from extra_features by position 0 to 6, so that array needs at
        // least seven entries. Two equal titles would make the later one replace the earlier one's
        // child list.
        Map<String, List<String>> map = new TreeMap<>();
        List<String> features = Arrays.asList(getResources().getStringArray(R.array.extra_features));
        List<String> entertainment = Arrays.asList(getResources().getStringArray(R.array.entertainment));
        List<String> category = Arrays.asList(getResources().getStringArray(R.array.compare_price));
        List<String> news = Arrays.asList(getResources().getStringArray(R.array.news));
        List<String> social = Arrays.asList(getResources().getStringArray(R.array.socialNetwork));
        List<String> sports = Arrays.asList(getResources().getStringArray(R.array.sports));
        List<String> donation = Arrays.asList(getResources().getStringArray(R.array.donation));
        List<String> contactUs = Arrays.asList(getResources().getStringArray(R.array.contactUs));
        map.put(features.get(0), category);
        map.put(features.get(1), news);
        map.put(features.get(2), social);
        map.put(features.get(3), sports);
        map.put(features.get(4), entertainment);
        map.put(features.get(5), donation);
        map.put(features.get(6), contactUs);
        categoryMap = map;
        Set<String> keys = categoryMap.keySet();
        groupTitles = new ArrayList<>(keys);
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new TabPagerAdapter(fragmentManager);
        // Home is added first as a HomeFragment without a code, so it sits at index 0 ahead of the
        // 15 ShopFragment tabs, 16 pages in total.
        Bundle bundle = new Bundle();
        bundle.putString("tab_name", "Home");
        Fragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        adapter.fragments.add(homeFragment);
        adapter.titles.add("Home");
        addTab("Shopping", "shopping");
        addTab("Women", "women");
        addTab("Recharge", "recharge");
        addTab("Travel", "travel");
        addTab("Baby & Kids", "babykids");
        addTab("Food", "food");
        addTab("Movie", "movie");
        addTab("Grocery", "grocery");
        addTab("Medicine", "medicine");
        addTab("Furniture", "furniture");
        addTab("Gift & Flower", "giftflower");
        addTab("Home Services", "homeservices");
        addTab("Car", "car");
        addTab("Compare", "compare");
        addTab("International", "international");
        // Linking the tabs to the pager creates one tab per page. The icon calls below only work
        // after this, and requireNonNull throws if any of tabs 0 to 15 is missing.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        Objects.requireNonNull(tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(tabIcons[1]);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(tabIcons[2]);
        Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(tabIcons[3]);
        Objects.requireNonNull(tabLayout.getTabAt(4)).setIcon(tabIcons[4]);
        Objects.requireNonNull(tabLayout.getTabAt(5)).setIcon(tabIcons[5]);
        Objects.requireNonNull(tabLayout.getTabAt(6)).setIcon(tabIcons[6]);
        Objects.requireNonNull(tabLayout.getTabAt(7)).setIcon(tabIcons[7]);
        Objects.requireNonNull(tabLayout.getTabAt(8)).setIcon(tabIcons[8]);
        Objects.requireNonNull(tabLayout.getTabAt(9)).setIcon(tabIcons[9]);
        Objects.requireNonNull(tabLayout.getTabAt(10)).setIcon(tabIcons[10]);
        Objects.requireNonNull(tabLayout.getTabAt(11)).setIcon(tabIcons[11]);
        Objects.requireNonNull(tabLayout.getTabAt(12)).setIcon(tabIcons[12]);
        Objects.requireNonNull(tabLayout.getTabAt(13)).setIcon(tabIcons[13]);
        Objects.requireNonNull(tabLayout.getTabAt(14)).setIcon(tabIcons[14]);
        Objects.requireNonNull(tabLayout.getTabAt(15)).setIcon(tabIcons[15]);

        // The offer banner is requested only when connected; otherwise the blocking no-internet
        // dialog is shown straight away.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            this.gamesQueue.add(new StringRequest(Request.Method.GET, "https://www.shop-backend.example/online_shopping/latest_offer.php/result", new BannerDialogResponseListener(this), MainLuckyErrorLogger.INSTANCE));
        } else {
            showNoInternetDialog();
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

            // A tab switch moves the pager only while a connection is present. Offline, the
            // no-internet dialog opens instead and the pager is not moved.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (AppUtils.isNetworkConnected(getApplicationContext()))
                    MainActivity.this.viewPager.setCurrentItem(tab.getPosition());
                else
                    showNoInternetDialog();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        ExpandableCategoryAdapter listAdapter = new ExpandableCategoryAdapter(this, groupTitles, categoryMap);
        mExpandableListView.setAdapter(listAdapter);
        // Expands the group at index 0, which is the first title in sorted order, not the first
        // entry of extra_features.
        mExpandableListView.expandGroup(DEFAULT_VALUE);
        // Listview on child click listener
        mExpandableListView.setOnChildClickListener(new ChildClickListener(this));
        @SuppressLint("CutPasteId") CircularImageView update = headerView.findViewById(R.id.edit_user_profile);
        update.setOnClickListener(new DrawerCloseListener(this));
        // When the activity was started with a data URI, that URI is forwarded to CommonActivity
        // as a deal page on top of this screen.
        if (this.getIntent().getDataString() != null) {
            Intent dealIntent = new Intent(this, CommonActivity.class);
            dealIntent.putExtra("page_title", "All in One app");
            dealIntent.putExtra("page_link", this.getIntent().getDataString());
            dealIntent.putExtra("comes", "deal");
            dealIntent.putExtra("img_Name", "AllinOne");
            dealIntent.putExtra("value", "Shopping All");
            this.startActivity(dealIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen also raises the stored launch count by
        // one. The threshold used below comes from the settings object set here.
        RatePrefs.settings = new RatePrefs.Settings2(8);
        SharedPreferences ratePrefs = getSharedPreferences("RateFastApp", MODE_PRIVATE);
        SharedPreferences.Editor editor = ratePrefs.edit();

        editor.putInt("rta_launch_times", ratePrefs.getInt("rta_launch_times", 0) + 1);

        editor.apply();
        new Date(ratePrefs.getLong("rta_install_date", 0L));
        RatePrefs.launchCount = ratePrefs.getInt("rta_launch_times", 0);
        RatePrefs.rated = ratePrefs.getBoolean("rta_opt_out", false);
        RatePrefs.dontAskAgain = ratePrefs.getBoolean("DontAskAgain", false);
        SharedPreferences statePrefs = getSharedPreferences("RateFastApp", MODE_PRIVATE);
        new StringBuilder("Install Date: ").append(new Date(statePrefs.getLong("rta_install_date", 0L))).toString();
        statePrefs.getInt("rta_launch_times", 0);
        statePrefs.getBoolean("rta_opt_out", false);
        statePrefs.getBoolean("DontAskAgain", false);

        // The rating dialog appears only when the user has not rated, has not ticked do-not-ask,
        // and the count has reached the threshold. Its bar, checkbox, exit button and cancel
        // action each get a listener that holds this activity or the dialog.
        if (!RatePrefs.rated && !RatePrefs.dontAskAgain && RatePrefs.launchCount >= RatePrefs.settings.threshold) {
            final Dialog ratingDialog = new Dialog(this);
            ratingDialog.requestWindowFeature(1);
            ratingDialog.setContentView(R.layout.dialog_layout);
            ((RatingBar) ratingDialog.findViewById(R.id.rate_bar)).setOnRatingBarChangeListener(new RatingListener(this, ratingDialog));
            ((CheckBox) ratingDialog.findViewById(R.id.dialog_checkbox)).setOnCheckedChangeListener(new DontAskCheckListener(this));
            ((TextView) ratingDialog.findViewById(R.id.exit)).setOnClickListener(new ResetAndDismissListener(this, ratingDialog));
            ratingDialog.setOnCancelListener(new CancelRateListener(this));
            ratingDialog.show();
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void addShareAction(androidx.browser.customtabs.CustomTabsIntent.Builder builder) {
        Intent shareIntent = new Intent();
        shareIntent.setClass(getApplicationContext(), ReferralNewsActivity.class);
        shareIntent.putExtra("comeFrom", "custome_Tab");
        shareIntent.putExtra("titlename", "Share News");
        // Optional animation configuration when the user clicks action button.
        Bundle animBundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
        // Pending intent to start ReferralNewsActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, shareIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT, animBundle);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.share_200p);
        builder.setActionButton(icon, "Share news via...", pendingIntent, true);
    }

    @Override
    public void onServiceDisconnected() {
        client = null;
    }

    @Override
    public void onServiceConnected(CustomTabsClient customTabsClient) {
        client = customTabsClient;
    }

    public final void openDealLink(String pageLink, String pageTitle, String imgName) {
        if (pageLink.substring(0, Math.min(15, pageLink.length())).contains("play.go")) {
            String packageName = pageLink;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(packageName));
            startActivity(i);
        } else if (pageLink.startsWith("https://www.amazon") || pageLink.startsWith("https://amazon")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageLink));
            startActivity(intent);
        } else {
            Intent page_adapter = new Intent(getApplicationContext(), CommonActivity.class);
            page_adapter.putExtra("page_link", pageLink);
            page_adapter.putExtra("page_title", pageTitle);
            page_adapter.putExtra("img_Name", imgName);
            page_adapter.putExtra("comes", "deal");
            startActivity(page_adapter);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public final void openNewsLink(String pageTitle, String pageLink) {
        if (pageLink.startsWith("https://play.go")) {
            String packageName = pageLink;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(packageName));
            startActivity(i);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewsMainActivity.class);
            intent.putExtra("page_title", pageTitle);
            intent.putExtra("page_link", pageLink);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, R.string.press_to_exit, Toast.LENGTH_SHORT).show();
        Handler handler = new Handler();
        handler.postDelayed(new MainResetFlagRunnable(this), 2000L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The country is read again each time the menu is built. India, or no stored value, uses
        // the main menu and any other country uses the alternate one.
        userCountry = prefs.getString("USER_COUNTRY_NAME", "India");
        MenuInflater menuInflater = this.getMenuInflater();
        int menuRes;
        menuRes = Objects.equals(userCountry, "India") ? R.menu.main : R.menu.main_change;

        menuInflater.inflate(menuRes, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets OPENING_COUNT in the shared file and stops each queue so pending requests no
        // longer deliver to this activity.
        openingPrefs.edit().putBoolean("OPENING_COUNT", false).apply();
        countryQueue.stop();
        searchQueue.stop();
        queue.stop();
        runningTextQueue.stop();
        dealsQueue.stop();
        gamesQueue.stop();
        if (isBound && tabsConnection != null) {
            getApplicationContext().unbindService(tabsConnection);
            isBound = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.todaysDeal) {
            Intent intent = new Intent(getApplicationContext(), DealsOfDayActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (id == R.id.referralLink) {
            Intent n = new Intent(getApplicationContext(), ReferralActivity.class);
            n.putExtra("titlename", item.getTitle());
            startActivity(n);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (id == R.id.searchItem) {
            // Search opens only when cached search JSON exists under WEB_SEARCH_JSON_VALUE. If it
            // is empty, the data is requested again and a toast is shown, so the user has to tap
            // again later.
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                if (!Objects.equals(webSearchPrefs.getString("WEB_SEARCH_JSON_VALUE", ""), "")) {
                    Intent n = new Intent(getApplicationContext(), SearchActivity.class);
                    n.putExtra("titlename", item.getTitle());
                    startActivity(n);
                    overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
                } else {
                    fetchWebSearch();
                    Toast.makeText(this, R.string.records_are_empty, Toast.LENGTH_SHORT).show();
                }
            } else {
                AppUtils.showInternetDialog(this);
            }
        } else if (id == R.id.chooseCountry) {
            // The country list opens in a dialog, and the chosen index goes to a listener that
            // holds this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customDialog);
            builder.setTitle("Choose Country:");
            builder.setItems(countryNames, new CountryDialogClickListener(this));
            builder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles a single request code. A granted first result opens FilesActivity. An empty
        // result array, as when the request is interrupted, counts as denied.
        switch (requestCode) {
            case 60555:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(MainActivity.this, FilesActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                } else {
                    Toast.makeText(MainActivity.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Addresses a message to the support address with a fixed subject and the given body. The
     * intent is limited to one mail app package and shown through a chooser. If nothing can handle
     * it, the ActivityNotFoundException is caught and a toast is shown instead.
     */
    public final void sendEmail(String emailBody) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@shop-backend.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.write_subj));
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_via_gmail)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.no_email_clients_install, Toast.LENGTH_SHORT).show();
        }
    }

    public void showNoInternetDialog() {
        View noNetworkView = LayoutInflater.from(context).inflate(R.layout.no_internet_dialog, null);
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(R.string.warning);
        adb.setMessage(R.string.no_connection_re_connect);
        adb.setView(noNetworkView);
        // The dialog cannot be cancelled, so the user must press one of its two buttons. Each
        // button's listener is given the dialog so it can dismiss it.
        adb.setCancelable(false);
        AlertDialog enableNetwork = adb.create();
        Button submitBtn = noNetworkView.findViewById(R.id.submitDialog);
        submitBtn.setOnClickListener(new MainSettingsClickListener(this, enableNetwork));
        Button cancelBtn = noNetworkView.findViewById(R.id.cancelDialog);
        cancelBtn.setOnClickListener(new ExitDialogClickListener(this, enableNetwork));
        enableNetwork.show();
    }

    /**
     * Called from onCreate and again from the search menu when no cached search data exists. It
     * always uses searchQueue.
     */
    public final void fetchWebSearch() {
        searchQueue.add(new StringRequest(Request.Method.GET, "https://www.shop-backend.example/online_shopping/getWebSearch.php/result", new WebSearchResponseListener(this), MainSupportErrorLogger.INSTANCE));
    }

    /**
     * Serves pages from two parallel lists filled by onCreate and addTab. Index i of titles labels
     * index i of fragments, so both lists must grow together.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class InsertAppSourceTask extends AsyncTask<Void, Void, Void> {
        public HashMap<String, String> postParams;
        public String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            postParams = new HashMap<>();
            postParams.put("userDeviceId", deviceId);
            postParams.put("appSource", appSource);
            response = apiClient.makePostRequest("https://www.shop-backend.example/online_shopping/insert_app_source.php/result", postParams);
            try {
                JSONObject json = new JSONObject(response);
                System.out.println("success=" + json.get("success"));
                insertResult = json.getInt("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            int insertStatus = insertResult;
        }
    }

    /**
     * Ignores every navigation event from the custom tab.
     */
    public static class CustomTabCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
        }
    }

}
