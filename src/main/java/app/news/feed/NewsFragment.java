package app.news.feed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ShareInfo;

/**
 * The Sports tab.
 */
public class NewsFragment extends FeedTabFragment {
    public SharedPreferences feedPrefs;
    public SharedPreferences jsonPrefs;
    public SharedPreferences newsPrefs;
    public SharedPreferences newsDataPrefs;
    public final List<ShareInfo> newsItems = new ArrayList<>();
    public final List<String> links = new ArrayList<>();
    public int position;
    public boolean useCustomTabs;

    public static class NewsListener {
        public final NewsFragment fragment;

        public NewsListener(NewsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    protected List<ShareInfo> feedItems() {
        return newsItems;
    }

    @Override
    protected void setPreferences(SharedPreferences prefs) {
        feedPrefs = jsonPrefs = newsPrefs = newsDataPrefs = prefs;
    }

    @Override
    protected void onItemClick(View row, int index) {
        position = collectLinks(links, index);
        useCustomTabs = customTabsSession() != null;
        new NewsLinkClickListener(new NewsListener(this)).onClick(row);
    }

    @Override
    public void loadFeedList() {
        loadSection("sports", "SPORTS_", progressDialog, new SportsFeedListHandler(this), new DismissVideoErrorListener(this),
                new SaveSportsJsonListener(this), SportsErrorListener.instance);
    }

    public void loadFeed(String rssFeed, int page, String authorName, String authorUrl) {
        loadFeedItems(rssFeed, "SPORTS_", page, new NewsResponseListener(this, page, authorName, authorUrl), new DismissVideoErrorListener(this),
                new SportsNewsDataSaveHandler(this, page), NewsErrorListener.instance);
    }

    public CustomTabsSession customTabsSession() {
        return NewsActivity.session(this);
    }

    public void openUrl(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
