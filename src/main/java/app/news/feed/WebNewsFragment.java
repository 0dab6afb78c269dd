package app.news.feed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppUtils;
import app.news.adapter.NewsAdapter;
import app.news.model.AppItem;

/**
 * As a tab: the news websites of the chosen language, opened in a Custom Tab or in the web view.
 * Made by newInstance(url): the web view showing that page over the tabs.
 */
public class WebNewsFragment extends Fragment {
    public static int TAG;

    public String language;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public final List<AppItem> sites = new ArrayList<>();
    public final List<String> links = new ArrayList<>();
    public int currentPosition;
    public boolean customTabsReady;
    public RecyclerView.Adapter adapter;
    public WebView webView;

    public static class ArticleOpener {
        public final WebNewsFragment fragment;

        public ArticleOpener(WebNewsFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static WebNewsFragment newInstance(String url) {
        WebNewsFragment fragment = new WebNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_link", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_news, container, false);
        prefs = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        RecyclerView recyclerView = view.findViewById(R.id.webNewsList);
        webView = view.findViewById(R.id.webNewsView);
        if (getArguments() != null && getArguments().getString("page_link") != null) {
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(getArguments().getString("page_link"));
            language = "";
            return view;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        adapter = new NewsAdapter(requireActivity(), sites, "Web");
        recyclerView.setAdapter(adapter);
        OpenArticleClickListener clickListener = new OpenArticleClickListener(new ArticleOpener(this));
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                child.setOnClickListener(v -> {
                    int index = recyclerView.getChildAdapterPosition(v);
                    if (index != RecyclerView.NO_POSITION) {
                        currentPosition = index + 1;
                        customTabsReady = getCustomTabsSession() != null;
                        clickListener.onClick(v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
        language = null;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view (language "") loads nothing; the tab loads on the first visit and again
        // when the language has changed since.
        String chosen = NewsActivity.language(requireActivity());
        if (language != null && (language.equals("") || language.equals(chosen))) {
            return;
        }
        language = chosen;
        sites.clear();
        links.clear();
        adapter.notifyDataSetChanged();
        String cached = prefs.getString(NewsActivity.cacheKey("WEB_NEWS_", language, "JSON_VALUE"), "");
        if (!cached.equals("")) {
            showSites(cached);
        }
        if (AppUtils.isNetworkConnected(requireActivity())) {
            if (cached.equals("")) {
                progressDialog.show();
            }
            NewsActivity.request(requireActivity(), NewsActivity.NEWS_API + "getNewsWebsites.php?language=" + language, this::showSites, new DismissNewsErrorListener(this));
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
     * Lists the sites of {"result":[{"site_name","site_image","site_link"}]} and caches them for
     * the language.
     */
    public void showSites(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            prefs.edit().putString(NewsActivity.cacheKey("WEB_NEWS_", language, "JSON_VALUE"), jsonObject.toString()).apply();
            sites.clear();
            links.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject site = jsonArray.getJSONObject(i);
                    sites.add(new AppItem(site.getString("site_name"), site.getString("site_image"), site.getString("site_link")));
                    links.add(site.getString("site_link"));
                } catch (Exception entryError) {
                    Log.w("WebNewsFragment", "Skipping news website " + i, entryError);
                }
            }
        } catch (Exception e) {
            Log.w("WebNewsFragment", "Could not read the news websites", e);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        adapter.notifyDataSetChanged();
    }

    public CustomTabsSession getCustomTabsSession() {
        return NewsActivity.session(this);
    }

    public void openLink(String url) {
        NewsActivity.openInWebView(this, url);
    }
}
