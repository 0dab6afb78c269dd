package app.news.feed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ShareInfo;

/**
 * The World tab.
 */
public class WorldNewsFragment extends FeedTabFragment {
    public SharedPreferences feedPreferences;
    public SharedPreferences jsonPrefs;
    public SharedPreferences newsDataPrefs;
    public SharedPreferences newsPreferences;
    public final List<ShareInfo> items = new ArrayList<>();
    public final List<String> links = new ArrayList<>();
    public int position;
    public boolean useCustomTabs;

    public static class ClickHost {
        public final WorldNewsFragment fragment;

        public ClickHost(WorldNewsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    protected List<ShareInfo> feedItems() {
        return items;
    }

    @Override
    protected void setPreferences(SharedPreferences prefs) {
        feedPreferences = jsonPrefs = newsDataPrefs = newsPreferences = prefs;
    }

    @Override
    protected void onItemClick(View row, int index) {
        position = collectLinks(links, index);
        useCustomTabs = getSession() != null;
        new ArticleLinkClickListener(new ClickHost(this)).onClick(row);
    }

    @Override
    public void loadFeedList() {
        loadSection("world", "WORLD_", progressDialog, new WorldFeedCallback(this), new WorldErrorCallback(this),
                new WorldJsonCallback(this), WorldErrorListener.INSTANCE);
    }

    public void loadRssFeed(String rssFeed, int page, String authorName, String authorUrl) {
        loadFeedItems(rssFeed, "WORLD_", page, new WorldNewsJsonCallback(this, page, authorName, authorUrl), new WorldErrorCallback(this),
                new WorldNewsDataCallback(this, page), WorldErrorListener.INSTANCE);
    }

    public CustomTabsSession getSession() {
        return NewsActivity.session(this);
    }

    public void openLink(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
