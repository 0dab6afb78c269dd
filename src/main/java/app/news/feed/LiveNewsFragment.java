package app.news.feed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;
import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppUtils;
import app.news.adapter.NewsAdapter;
import app.news.model.AppItem;

/**
 * The Live TV tab: the channels cached under LIVE_NEWS_JSON_DATA (the Top News tab refreshes that
 * cache), or fetched when nothing is cached. A tap plays the channel in PlayNewsActivity.
 */
public class LiveNewsFragment extends Fragment {
    /**
     * Live channels: {"result":[{"site_name","site_image","site_link"}]}.
     */
    public static final String LIVE_NEWS_URL = NewsActivity.NEWS_API + "getLiveNews.php";

    public ProgressDialog progressDialog;
    public SharedPreferences preferences;
    public final List<AppItem> newsList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public View liveNewsView;
    public boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_news, container, false);
        preferences = requireActivity().getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.news_please_wait));
        RecyclerView recyclerView = view.findViewById(R.id.liveNewsList);
        liveNewsView = recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        adapter = new NewsAdapter(requireActivity(), newsList, "Home");
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                child.setOnClickListener(v -> playChannel(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
        loaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded) {
            return;
        }
        loaded = true;
        newsList.clear();
        String cached = preferences.getString("LIVE_NEWS_JSON_DATA", "");
        if (cached.equals("")) {
            if (AppUtils.isNetworkConnected(requireActivity())) {
                progressDialog.show();
                NewsActivity.request(requireActivity(), LIVE_NEWS_URL, new LiveNewsResponseListener(this), new LiveDialogErrorHandler(this));
            }
        } else {
            new LiveNewsResponseListener(this).onResponse(cached);
        }
    }

    @Override
    public void onPause() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    public void playChannel(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppItem channel = newsList.get(position);
        Intent intent = new Intent(requireActivity(), PlayNewsActivity.class);
        intent.putExtra("live_name", channel.name);
        intent.putExtra("live_link", channel.link);
        startActivity(intent);
    }
}
