package app.news.feed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.model.ShareInfo;

/**
 * The Entertainment tab.
 */
public class EntertainmentNewsFragment extends FeedTabFragment {
    public SharedPreferences prefs;
    public SharedPreferences newsPreferences;
    public final List<ShareInfo> newsList = new ArrayList<>();

    @Override
    protected List<ShareInfo> feedItems() {
        return newsList;
    }

    @Override
    protected void setPreferences(SharedPreferences prefs) {
        this.prefs = newsPreferences = prefs;
    }

    @Override
    public void loadFeedList() {
        loadSection("entertainment", "ENTERTAINMENT_", progressDialog, new EntertainmentNewsJsonCallback(this), LogErrorListener.INSTANCE,
                new EntertainmentJsonCallback(this), EntertainmentErrorListener.INSTANCE);
    }

    public void addFeedItem(String rssFeed, int page, String authorName, String authorUrl) {
        loadFeedItems(rssFeed, "ENTERTAIMENT_", page, new EntertainmentNewsCallback(this, page, authorName, authorUrl), EntertainmentErrorLogger.INSTANCE,
                new EntertainmentDataCallback(this, page), EntertainmentErrorLogger2.INSTANCE);
    }
}
