package app.news.feed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;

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
public class HomeNewsFragment extends Fragment {
    public static int sharedState;

    public String language;
    public ProgressDialog progressDialog;
    public ProgressDialog loadingDialog;
    public SharedPreferences topNewsPrefs;
    public SharedPreferences newsPrefs;
    public SharedPreferences newsDataPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences adsPreferences;
    public SharedPreferences liveNewsPreferences;
    public final List<ShareInfo> newsItems = new ArrayList<>();
    public NewsActivity.ItemsAdapter adapter;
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        topNewsPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        newsPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        newsDataPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        adsPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        adsPreferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        liveNewsPreferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.news_please_wait));
        adapter = new NewsActivity.ItemsAdapter(requireActivity(), newsItems);
        ListView listView = view.findViewById(R.id.newsListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, index, id) -> NewsActivity.openArticle(this, newsItems.get(index).icon));
        adCard = view.findViewById(R.id.adCard);
        CustomTabClickListener adClickListener = new CustomTabClickListener(new HomeLinkClickHandler(this));
        adCard.setOnClickListener(card -> {
            customTabsBound = getCustomTabsSession() != null;
            adClickListener.onClick(card);
        });
        language = null;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the first visit and again when the language has changed since.
        String chosen = NewsActivity.language(requireActivity());
        if (!chosen.equals(language)) {
            language = chosen;
            newsItems.clear();
            adapter.notifyDataSetChanged();
            loadTopNews();
            loadAds();
            if (AppUtils.isNetworkConnected(requireActivity())) {
                NewsActivity.request(requireActivity(), LiveNewsFragment.LIVE_NEWS_URL, new LiveNewsCallback(this), HomeErrorLogger3.INSTANCE);
            }
        }
    }

    @Override
    public void onPause() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    public void loadTopNews() {
        String url = NewsActivity.feedListUrl("top", language);
        String cached = topNewsPrefs.getString(NewsActivity.cacheKey("TOP_NEWS_", language, "JSON_VALUE"), "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                loadingDialog.show();
                NewsActivity.request(requireActivity(), url, new TopNewsJsonCallback(this), new TopNewsErrorListener(this));
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new TopNewsJsonSaveHandler(this), ErrorListenerForHomeNews.INSTANCE);
            }
            new TopNewsJsonCallback(this).onResponse(cached);
        }
    }

    public void addFeedItem(String rssFeed, int page, String authorName, String authorUrl) {
        String url = NewsActivity.feedItemsUrl(rssFeed);
        String cached = newsDataPrefs.getString(NewsActivity.cacheKey("", language, "NEWS_DATA_JSON_VALUE") + page, "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                NewsActivity.request(requireActivity(), url, new NewsItemsHandler(this, page, authorName, authorUrl), ErrorListenerForHomeNewsAlt.INSTANCE);
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new NewsDataJsonCallback(this, page), ErrorListenerForHomeNewsAlt.INSTANCE);
            }
            new NewsItemsHandler(this, page, authorName, authorUrl).onResponse(cached);
        }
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
