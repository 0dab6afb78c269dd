package app.news.feed;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsSession;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppUtils;
import app.model.ShareInfo;

/**
 * The Top News tab: the top feeds of the chosen language, with one house ad above the list (the
 * next one on each visit). Feed list, items and ads are cached; the cached copy shows at once
 * (also offline) while a fresh one is fetched. It also refreshes the live channel cache.
 */
public class HomeNewsFragment extends FeedTabFragment {
    public static int sharedState;

    public ProgressDialog loadingDialog;
    public SharedPreferences topNewsPrefs;
    public SharedPreferences newsPrefs;
    public SharedPreferences newsDataPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences adsPreferences;
    public SharedPreferences liveNewsPreferences;
    public final List<ShareInfo> newsItems = new ArrayList<>();
    public final List<String> adsTitles = new ArrayList<>();
    public final List<String> adsImages = new ArrayList<>();
    public final List<String> adsDescriptions = new ArrayList<>();
    public final List<String> adsLinks = new ArrayList<>();
    public int adPosition;
    public boolean customTabsBound;
    public View adCard;

    public static class HomeLinkClickHandler {
        public final HomeNewsFragment fragment;

        public HomeLinkClickHandler(HomeNewsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    protected List<ShareInfo> feedItems() {
        return newsItems;
    }

    @Override
    protected void setPreferences(SharedPreferences prefs) {
        topNewsPrefs = newsPrefs = newsDataPrefs = adsPrefs = adsPreferences = liveNewsPreferences = prefs;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_news;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.news_please_wait));
        adCard = view.findViewById(R.id.adCard);
        CustomTabClickListener adClickListener = new CustomTabClickListener(new HomeLinkClickHandler(this));
        adCard.setOnClickListener(card -> {
            customTabsBound = getCustomTabsSession() != null;
            adClickListener.onClick(card);
        });
        return view;
    }

    @Override
    public void onPause() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * The top feeds, the house ads and a refresh of the live channel cache.
     */
    @Override
    public void loadFeedList() {
        loadTopNews();
        loadAds();
        if (AppUtils.isNetworkConnected(requireActivity())) {
            NewsActivity.request(requireActivity(), LiveNewsFragment.LIVE_NEWS_URL, new LiveNewsCallback(this), HomeErrorLogger3.INSTANCE);
        }
    }

    public void loadTopNews() {
        loadSection("top", "TOP_NEWS_", loadingDialog, new TopNewsJsonCallback(this), new TopNewsErrorListener(this),
                new TopNewsJsonSaveHandler(this), ErrorListenerForHomeNews.INSTANCE);
    }

    public void addFeedItem(String rssFeed, int page, String authorName, String authorUrl) {
        loadFeedItems(rssFeed, "", page, new NewsItemsHandler(this, page, authorName, authorUrl), ErrorListenerForHomeNewsAlt.INSTANCE,
                new NewsDataJsonCallback(this, page), ErrorListenerForHomeNewsAlt.INSTANCE);
    }

    /**
     * House ads: {"items":[{"AdsTitle","AdsImage","AdsDescription","AdsLink"}]}, one list for all
     * languages.
     */
    public void loadAds() {
        String url = NewsActivity.NEWS_API + "getNewsAds.php";
        String cached = adsPreferences.getString("ADS_DATA_JSON_VALUE", "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        adsTitles.clear();
        adsImages.clear();
        adsDescriptions.clear();
        adsLinks.clear();
        if (cached.equals("")) {
            if (online) {
                NewsActivity.request(requireActivity(), url, response -> {
                    new AdsDataCallback(this).onResponse(response);
                    showAd();
                }, HomeErrorLogger.INSTANCE);
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new AdsJsonCallback(this), HomeErrorLogger2.INSTANCE);
            }
            new AdsDataCallback(this).onResponse(cached);
        }
        showAd();
    }

    /**
     * Shows the next ad (adPosition counts from 1) in the card above the list.
     */
    public void showAd() {
        if (adsTitles.isEmpty() || getView() == null) {
            adCard.setVisibility(View.GONE);
            return;
        }
        adPosition = adPosition % adsTitles.size() + 1;
        ((TextView) adCard.findViewById(R.id.adTitle)).setText(adsTitles.get(adPosition - 1));
        ((TextView) adCard.findViewById(R.id.adDescription)).setText(adsDescriptions.get(adPosition - 1));
        Glide.with(requireActivity()).load(adsImages.get(adPosition - 1)).placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_placeholder).into((ImageView) adCard.findViewById(R.id.adImage));
        adCard.setVisibility(View.VISIBLE);
    }

    public CustomTabsSession getCustomTabsSession() {
        return NewsActivity.session(this);
    }

    public void openLink(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
