package app.news.feed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppUtils;
import app.model.ShareInfo;

/**
 * The Video tab. Its feed list and the items of each feed are cached per language; a cached copy
 * shows at once (also offline) while a fresh one is fetched for the next visit.
 */
public class SportsFragment extends Fragment {
    public static int sharedState;

    public String language;
    public ProgressDialog progressDialog;
    public SharedPreferences jsonPrefs;
    public SharedPreferences newsPrefs;
    public SharedPreferences preferences;
    public SharedPreferences videoPrefs;
    public final List<ShareInfo> videoList = new ArrayList<>();
    public NewsActivity.ItemsAdapter adapter;
    public final List<String> links = new ArrayList<>();
    public int position;
    public boolean useCustomTabs;

    public static class SportsListener {
        public final SportsFragment fragment;

        public SportsListener(SportsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        jsonPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        newsPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        preferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        videoPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        adapter = new NewsActivity.ItemsAdapter(requireActivity(), videoList);
        ListView listView = view.findViewById(R.id.newsListView);
        listView.setAdapter(adapter);
        SportsLinkClickListener clickListener = new SportsLinkClickListener(new SportsListener(this));
        listView.setOnItemClickListener((parent, row, index, id) -> {
            links.clear();
            for (ShareInfo item : videoList) {
                links.add(item.icon);
            }
            position = index + 1;
            useCustomTabs = customTabsSession() != null;
            clickListener.onClick(row);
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
            videoList.clear();
            adapter.notifyDataSetChanged();
            loadFeedList();
        }
    }

    @Override
    public void onPause() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    public void loadFeedList() {
        String url = NewsActivity.feedListUrl("video", language);
        String cached = jsonPrefs.getString(NewsActivity.cacheKey("VIDEO_", language, "JSON_VALUE"), "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                progressDialog.show();
                NewsActivity.request(requireActivity(), url, new VideoResponseListener2(this), new DismissOnErrorListener(this));
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new VideoJsonSaveHandler(this), ErrorListenerForSports.INSTANCE);
            }
            new VideoResponseListener2(this).onResponse(cached);
        }
    }

    public void loadFeed(String rssFeed, int page, String authorName, String authorUrl) {
        String url = NewsActivity.feedItemsUrl(rssFeed);
        String cached = preferences.getString(NewsActivity.cacheKey("VIDEO_", language, "NEWS_DATA_JSON_VALUE") + page, "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                NewsActivity.request(requireActivity(), url, new VideoResponseListener(this, page, authorName, authorUrl), new DismissOnErrorListener(this));
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new SaveVideoJsonListener(this, page), VideoErrorListener.instance);
            }
            new VideoResponseListener(this, page, authorName, authorUrl).onResponse(cached);
        }
    }

    public CustomTabsSession customTabsSession() {
        return NewsActivity.session(this);
    }

    public void openUrl(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
