package app.news.feed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ShareInfo;

/**
 * The India tab.
 */
public class NewsTabFragment extends FeedTabFragment {
    public static int sharedState;

    public SharedPreferences feedPrefs;
    public SharedPreferences newsDataPrefs;
    public final List<ShareInfo> newsItems = new ArrayList<>();
    public final List<String> linkUrls = new ArrayList<>();
    public int linkPosition;
    public boolean customTabsBound;

    public static class NewsTabLinkClickHandler {
        public final NewsTabFragment fragment;

        public NewsTabLinkClickHandler(NewsTabFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    protected List<ShareInfo> feedItems() {
        return newsItems;
    }

    @Override
    protected void setPreferences(SharedPreferences prefs) {
        feedPrefs = newsDataPrefs = prefs;
    }

    @Override
    protected void onItemClick(View row, int index) {
        linkPosition = collectLinks(linkUrls, index);
        customTabsBound = getCustomTabsSession() != null;
        new HomeCustomTabClickListener(new NewsTabLinkClickHandler(this)).onClick(row);
    }

    @Override
    public void loadFeedList() {
        loadSection("india", "INDIA_", progressDialog, new IndiaFeedListHandler(this), new NewsTabErrorCallback(this),
                new IndiaJsonSaveHandler(this), ErrorListenerForNewsTab.INSTANCE);
    }

    public void loadFeed(String rssFeed, int page, String authorName, String authorUrl) {
        loadFeedItems(rssFeed, "INDIA_", page, new IndiaNewsItemsHandler(this, page, authorName, authorUrl), new NewsTabErrorCallback(this),
                new IndiaNewsDataSaveHandler(this, page), ErrorListenerForNewsTab.INSTANCE);
    }

    public CustomTabsSession getCustomTabsSession() {
        return NewsActivity.session(this);
    }

    public void openLink(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
