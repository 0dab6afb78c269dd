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
import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppUtils;
import app.model.ShareInfo;

/**
 * The Entertainment tab. Its feed list and the items of each feed are cached per language; a
 * cached copy shows at once (also offline) while a fresh one is fetched for the next visit.
 */
public class EntertainmentNewsFragment extends Fragment {
    public String language;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public SharedPreferences newsPreferences;
    public final List<ShareInfo> newsList = new ArrayList<>();
    public NewsActivity.ItemsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        prefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        newsPreferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        adapter = new NewsActivity.ItemsAdapter(requireActivity(), newsList);
        ListView listView = view.findViewById(R.id.newsListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, index, id) -> NewsActivity.openArticle(this, newsList.get(index).icon));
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
            newsList.clear();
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
        String url = NewsActivity.feedListUrl("entertainment", language);
        String cached = prefs.getString(NewsActivity.cacheKey("ENTERTAINMENT_", language, "JSON_VALUE"), "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                progressDialog.show();
                NewsActivity.request(requireActivity(), url, new EntertainmentNewsJsonCallback(this), LogErrorListener.INSTANCE);
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new EntertainmentJsonCallback(this), EntertainmentErrorListener.INSTANCE);
            }
            new EntertainmentNewsJsonCallback(this).onResponse(cached);
        }
    }

    public void addFeedItem(String rssFeed, int page, String authorName, String authorUrl) {
        String url = NewsActivity.feedItemsUrl(rssFeed);
        String cached = newsPreferences.getString(NewsActivity.cacheKey("ENTERTAIMENT_", language, "NEWS_DATA_JSON_VALUE") + page, "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                NewsActivity.request(requireActivity(), url, new EntertainmentNewsCallback(this, page, authorName, authorUrl), EntertainmentErrorLogger.INSTANCE);
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, new EntertainmentDataCallback(this, page), EntertainmentErrorLogger2.INSTANCE);
            }
            new EntertainmentNewsCallback(this, page, authorName, authorUrl).onResponse(cached);
        }
    }
}
