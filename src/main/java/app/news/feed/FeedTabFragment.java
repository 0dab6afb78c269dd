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

import com.android.volley.Response;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import java.util.List;

import app.dialogs.AppUtils;
import app.model.ShareInfo;

/**
 * A news tab: a list of feed items, loaded on the first visit and again after a language change.
 * The feed list and the items of each feed are cached per language; a cached copy shows at once
 * (also offline) while a fresh one is fetched for the next visit. Each tab keeps the field and
 * method names its handlers read, and supplies them through the hooks below.
 */
public abstract class FeedTabFragment extends Fragment {
    public String language;
    public ProgressDialog progressDialog;
    public NewsActivity.ItemsAdapter adapter;

    /** The list the adapter shows. */
    protected abstract List<ShareInfo> feedItems();

    /** Sets the tab's preference fields (all the app's one preference file). */
    protected abstract void setPreferences(SharedPreferences prefs);

    /** Loads the tab's feeds for the current language. */
    public abstract void loadFeedList();

    protected int layoutId() {
        return R.layout.fragment_news_list;
    }

    /** A tap on a list row opens its article. */
    protected void onItemClick(View row, int index) {
        NewsActivity.openArticle(this, feedItems().get(index).icon);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        setPreferences(requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE));
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        adapter = new NewsActivity.ItemsAdapter(requireActivity(), feedItems());
        ListView listView = view.findViewById(R.id.newsListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, index, id) -> onItemClick(row, index));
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
            feedItems().clear();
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

    /**
     * Link rows: fills links with every item's link and returns the 1-based position of the
     * tapped row, as the tabs' link click listeners read them.
     */
    protected int collectLinks(List<String> links, int index) {
        links.clear();
        for (ShareInfo item : feedItems()) {
            links.add(item.icon);
        }
        return index + 1;
    }

    /**
     * Shows the copy cached under cacheKey and fetches a fresh one that save caches for the next
     * visit; without a cached copy (then with the dialog, if given) the fresh one goes to show.
     */
    protected void loadCached(String url, String cacheKey, @Nullable ProgressDialog dialog,
                              Response.Listener<String> show, Response.ErrorListener showError,
                              Response.Listener<String> save, Response.ErrorListener saveError) {
        String cached = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE).getString(cacheKey, "");
        boolean online = AppUtils.isNetworkConnected(requireActivity());
        if (cached.equals("")) {
            if (online) {
                if (dialog != null) {
                    dialog.show();
                }
                NewsActivity.request(requireActivity(), url, show, showError);
            }
        } else {
            if (online) {
                NewsActivity.request(requireActivity(), url, save, saveError);
            }
            show.onResponse(cached);
        }
    }

    /** The feed list of a section (e.g. "sports"), cached under prefix (e.g. "SPORTS_"). */
    protected void loadSection(String section, String prefix, @Nullable ProgressDialog dialog,
                               Response.Listener<String> show, Response.ErrorListener showError,
                               Response.Listener<String> save, Response.ErrorListener saveError) {
        loadCached(NewsActivity.feedListUrl(section, language), NewsActivity.cacheKey(prefix, language, "JSON_VALUE"),
                dialog, show, showError, save, saveError);
    }

    /** The items of one feed (page = its index in the feed list), cached under prefix. */
    protected void loadFeedItems(String rssFeed, String prefix, int page,
                                 Response.Listener<String> show, Response.ErrorListener showError,
                                 Response.Listener<String> save, Response.ErrorListener saveError) {
        loadCached(NewsActivity.feedItemsUrl(rssFeed), NewsActivity.cacheKey(prefix, language, "NEWS_DATA_JSON_VALUE") + page,
                null, show, showError, save, saveError);
    }
}
