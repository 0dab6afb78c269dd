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
 * The World tab. Its feed list and the items of each feed are cached per language; a cached copy
 * shows at once (also offline) while a fresh one is fetched for the next visit.
 */
public class WorldNewsFragment extends Fragment {
    public String language;
    public ProgressDialog progressDialog;
    public SharedPreferences feedPreferences;
    public SharedPreferences jsonPrefs;
    public SharedPreferences newsDataPrefs;
    public SharedPreferences newsPreferences;
    public final List<ShareInfo> items = new ArrayList<>();
    public NewsActivity.ItemsAdapter adapter;
    public final List<String> links = new ArrayList<>();
    public int position;
    public boolean useCustomTabs;

    public static class ClickHost {
        public final WorldNewsFragment fragment;

        public ClickHost(WorldNewsFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        feedPreferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        jsonPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        newsDataPrefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        newsPreferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        adapter = new NewsActivity.ItemsAdapter(requireActivity(), items);
        ListView listView = view.findViewById(R.id.newsListView);
        listView.setAdapter(adapter);
        ArticleLinkClickListener clickListener = new ArticleLinkClickListener(new ClickHost(this));
        listView.setOnItemClickListener((parent, row, index, id) -> {
            links.clear();
            for (ShareInfo item : items) {
                links.add(item.icon);
            }
            position = index + 1;
            useCustomTabs = getSession() != null;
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
            items.clear();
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
        String url = NewsActivity.feedListUrl("world", language);
        String cached = feedPreferences.getString(NewsActivity.cacheKey("WORLD_", language, "JSON_VALUE"), "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                progressDialog.show();
                NewsActivity.request(requireActivity(), url, new WorldFeedCallback(this), new WorldErrorCallback(this));
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new WorldJsonCallback(this), WorldErrorListener.INSTANCE);
            }
            new WorldFeedCallback(this).onResponse(cached);
        }
    }

    public void loadRssFeed(String rssFeed, int page, String authorName, String authorUrl) {
        String url = NewsActivity.feedItemsUrl(rssFeed);
        String cached = newsDataPrefs.getString(NewsActivity.cacheKey("WORLD_", language, "NEWS_DATA_JSON_VALUE") + page, "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                NewsActivity.request(requireActivity(), url, new WorldNewsJsonCallback(this, page, authorName, authorUrl), new WorldErrorCallback(this));
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new WorldNewsDataCallback(this, page), WorldErrorListener.INSTANCE);
            }
            new WorldNewsJsonCallback(this, page, authorName, authorUrl).onResponse(cached);
        }
    }

    public CustomTabsSession getSession() {
        return NewsActivity.session(this);
    }

    public void openLink(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
