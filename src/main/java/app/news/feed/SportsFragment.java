package app.news.feed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ShareInfo;

/**
 * The Video tab.
 */
public class SportsFragment extends FeedTabFragment {
    public static int sharedState;

    public SharedPreferences jsonPrefs;
    public SharedPreferences newsPrefs;
    public SharedPreferences preferences;
    public SharedPreferences videoPrefs;
    public final List<ShareInfo> videoList = new ArrayList<>();
    public final List<String> links = new ArrayList<>();
    public int position;
    public boolean useCustomTabs;

    public static class SportsListener {
        public final SportsFragment fragment;

        public SportsListener(SportsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    protected List<ShareInfo> feedItems() {
        return videoList;
    }

    @Override
    protected void setPreferences(SharedPreferences prefs) {
        jsonPrefs = newsPrefs = preferences = videoPrefs = prefs;
    }

    @Override
    protected void onItemClick(View row, int index) {
        position = collectLinks(links, index);
        useCustomTabs = customTabsSession() != null;
        new SportsLinkClickListener(new SportsListener(this)).onClick(row);
    }

    @Override
    public void loadFeedList() {
        loadSection("video", "VIDEO_", progressDialog, new VideoResponseListener2(this), new DismissOnErrorListener(this),
                new VideoJsonSaveHandler(this), ErrorListenerForSports.INSTANCE);
    }

    public void loadFeed(String rssFeed, int page, String authorName, String authorUrl) {
        loadFeedItems(rssFeed, "VIDEO_", page, new VideoResponseListener(this, page, authorName, authorUrl), new DismissOnErrorListener(this),
                new SaveVideoJsonListener(this, page), VideoErrorListener.instance);
    }

    public CustomTabsSession customTabsSession() {
        return NewsActivity.session(this);
    }

    public void openUrl(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
