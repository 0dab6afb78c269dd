package com.bravalia.allinone.onlineshopping.news.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravalia.allinone.onlineshopping.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.browser.connection.ServiceConnectionCallback;
import app.browser.connection.TabsServiceConnection;
import app.dialogs.AppUtils;
import app.model.ShareInfo;
import app.news.feed.EntertainmentNewsFragment;
import app.news.feed.HomeNewsFragment;
import app.news.feed.LiveNewsFragment;
import app.news.feed.NewsFragment;
import app.news.feed.NewsTabFragment;
import app.news.feed.SportsFragment;
import app.news.feed.WebNewsFragment;
import app.news.feed.WorldNewsFragment;
import app.observer.CustomTabsHelper;

/**
 * Hosts the news tabs. Every tab reads the language chosen in the language dialog ("NEWS_LANG"),
 * loads its lists from the news backend below and shares this activity's Custom Tabs session.
 */
public class NewsActivity extends AppCompatActivity implements ServiceConnectionCallback {

    /**
     * Backend host of the feed lists, feed items, house ads, live channels and news sites.
     */
    public static final String NEWS_API = "https://www.shop-backend.example/online_shopping/";

    public static RequestQueue requestQueue;

    public TabPagerAdapter pagerAdapter;
    public TabsServiceConnection connection;
    public CustomTabsClient customTabsClient;
    public CustomTabsSession customTabsSession;

    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

    /**
     * Rows of the feed tabs. The news handlers build each ShareInfo as (title, image, link,
     * authorName, authorUrl), so the image sits in "link" and the article link in "icon".
     */
    public static class ItemsAdapter extends BaseAdapter {
        public final Context context;
        public final List<ShareInfo> items;

        public ItemsAdapter(Context context, List<ShareInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.news_item_row, parent, false);
            ShareInfo item = items.get(position);
            ((TextView) row.findViewById(R.id.newsTitle)).setText(item.name);
            ((TextView) row.findViewById(R.id.newsSource)).setText(item.text);
            Glide.with(context).load(item.link).placeholder(R.drawable.news_placeholder)
                    .error(R.drawable.news_placeholder).into((ImageView) row.findViewById(R.id.newsImage));
            return row;
        }
    }

    public void addTab(Fragment fragment, int title) {
        pagerAdapter.fragments.add(fragment);
        pagerAdapter.titles.add(getString(title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ViewPager viewPager = findViewById(R.id.news_viewpager);
        TabLayout tabLayout = findViewById(R.id.news_tabs);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.news_title);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        addTab(new HomeNewsFragment(), R.string.news_tab_top);
        addTab(new NewsTabFragment(), R.string.news_tab_india);
        addTab(new WorldNewsFragment(), R.string.news_tab_world);
        addTab(new NewsFragment(), R.string.news_tab_sports);
        addTab(new SportsFragment(), R.string.news_tab_video);
        addTab(new EntertainmentNewsFragment(), R.string.news_tab_entertainment);
        addTab(new LiveNewsFragment(), R.string.news_tab_live);
        addTab(new WebNewsFragment(), R.string.news_tab_web);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        String packageName = CustomTabsHelper.getPackageNameToUse(this);
        if (packageName != null) {
            connection = new TabsServiceConnection(this);
            if (!CustomTabsClient.bindCustomTabsService(this, packageName, connection)) {
                connection = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }
        // NewsLaunchListener opens this screen only while CALL_CHECK is false.
        if (isFinishing()) {
            getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE).edit().putBoolean("CALL_CHECK", false).apply();
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        customTabsClient = client;
        customTabsClient.warmup(0L);
        customTabsSession = customTabsClient.newSession(null);
    }

    @Override
    public void onServiceDisconnected() {
        customTabsClient = null;
        customTabsSession = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_news_language) {
            AppUtils.showLanguageDialog(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * The language chosen in the language dialog; Hindi until one is chosen.
     */
    public static String language(Context context) {
        return context.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE).getString("NEWS_LANG", "Hindi");
    }

    /**
     * The cache key the handlers write: English keys carry no language part, e.g.
     * ("INDIA_", "Tamil", "JSON_VALUE") gives "INDIA_TAMIL_JSON_VALUE".
     */
    public static String cacheKey(String prefix, String language, String suffix) {
        if (language.equals("English")) {
            return prefix + suffix;
        }
        return prefix + language.toUpperCase(Locale.ROOT) + "_" + suffix;
    }

    /**
     * The feed list of a section: {"result":[{"rssFeed","authorName","authorUrl"}]}.
     */
    public static String feedListUrl(String section, String language) {
        return NEWS_API + "getNewsFeeds.php?section=" + section + "&language=" + Uri.encode(language);
    }

    /**
     * The items of one feed: {"items":[{"title","thumbnail","enclosure":{"link"},"link"}]}.
     */
    public static String feedItemsUrl(String rssFeed) {
        return NEWS_API + "getNewsItems.php?rss_url=" + Uri.encode(rssFeed);
    }

    public static void request(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    public static CustomTabsSession session(Fragment fragment) {
        if (fragment.getActivity() instanceof NewsActivity) {
            return ((NewsActivity) fragment.getActivity()).customTabsSession;
        }
        return null;
    }

    /**
     * Shows the page in a WebNewsFragment laid over the tabs; Back closes it.
     */
    public static void openInWebView(Fragment fragment, String url) {
        fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WebNewsFragment.newInstance(url))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens an article in a Custom Tab when a Custom Tabs browser is bound, else in the web view.
     */
    public static void openArticle(Fragment fragment, String link) {
        FragmentActivity activity = fragment.requireActivity();
        if (!AppUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        CustomTabsSession session = session(fragment);
        if (session == null) {
            openInWebView(fragment, link);
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(session).setToolbarColor(Color.WHITE).setShowTitle(true).build();
        CustomTabsHelper.prepareIntent(activity, customTabsIntent.intent);
        customTabsIntent.launchUrl(activity, Uri.parse(link));
    }
}
