package e.f.a.a.home.handlers;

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
import androidx.browser.customtabs.CustomTabsSession;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.game.activity.PlayGameActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CommonDataAdapter;
import app.adapters.HomeSectionAdapter;
import app.browser.connection.CustomTabsFragment;
import app.dialogs.AppUtils;
import app.games.adapter.GamesPagerAdapter;
import app.games.model.BannerItem;
import app.news.model.AppItem;
import app.news.model.SiteBrief;

/**
 * One category tab of OnlineGameActivity (argument "tab_name"): a banner pager and a "More Games"
 * row from TOP_GAMES_DATA_JSON, and a grid of the Gamezop games of this category, read from
 * GAMES_DATA_JSON_VALUE, which MainActivity caches.
 */
public class GameTabFragment extends CustomTabsFragment {

    public static final String TOP_GAMES_URL = "https://www.shop-backend.example/online_shopping/getTopGames.php";

    /**
     * Told when the top-games reply has been read, so the "More Games" row redraws.
     */
    public interface DataLoadListener {
        void onDataLoaded();
    }

    public static class LoadHost {
        public DataLoadListener listener;
    }

    public final LoadHost parent = new LoadHost();
    public SharedPreferences prefs;
    public List<BannerItem> banners;
    public List<AppItem> moreGames;
    public List<SiteBrief> sites;
    public GamesPagerAdapter adapter;
    public ProgressDialog progressDialog;
    public boolean useCustomTabs = false;
    public String tabName = "";
    public RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_tab, container, false);
        Context context = requireActivity();
        if (getArguments() != null) {
            tabName = getArguments().getString("tab_name", "");
        }
        prefs = context.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        useCustomTabs = bindCustomTabs(context);

        banners = new ArrayList<>();
        moreGames = new ArrayList<>();
        sites = new ArrayList<>();

        adapter = new GamesPagerAdapter(requireActivity(), banners);
        ViewPager bannerPager = view.findViewById(R.id.bannerPager);
        bannerPager.setAdapter(adapter);

        HomeSectionAdapter moreGamesAdapter = new HomeSectionAdapter(context, moreGames, "More Games");
        RecyclerView moreGamesRecycler = view.findViewById(R.id.moreGamesRecycler);
        moreGamesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        moreGamesRecycler.setAdapter(moreGamesAdapter);
        parent.listener = moreGamesAdapter::notifyDataSetChanged;

        // Gamezop feed: games[] with name.en, url, assets.cover and categories.en[].
        try {
            JSONArray games = new JSONObject(prefs.getString("GAMES_DATA_JSON_VALUE", "")).getJSONArray("games");
            for (int i = 0; i < games.length(); i++) {
                try {
                    JSONObject game = games.getJSONObject(i);
                    JSONArray gameCategories = game.getJSONObject("categories").getJSONArray("en");
                    for (int j = 0; j < gameCategories.length(); j++) {
                        if (tabName.equals(gameCategories.getString(j))) {
                            String name = game.getJSONObject("name").getString("en");
                            String image = game.getJSONObject("assets").getString("cover");
                            String link = game.getString("url");
                            sites.add(new SiteBrief(name, image, link, image));
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        RecyclerView gamesRecycler = view.findViewById(R.id.gamesRecycler);
        gamesRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        gamesRecycler.setAdapter(new CommonDataAdapter(context, sites, new GameItemClickListener(this)));

        String topGamesJson = prefs.getString("TOP_GAMES_DATA_JSON", "");
        if (topGamesJson.equals("")) {
            if (AppUtils.isNetworkConnected(context)) {
                progressDialog.show();
                requestQueue.add(new StringRequest(Request.Method.GET, TOP_GAMES_URL, new TopGamesResponseListener(this), new ErrorCallback(this)));
            }
        } else {
            if (AppUtils.isNetworkConnected(context)) {
                requestQueue.add(new StringRequest(Request.Method.GET, TOP_GAMES_URL, new TopGamesCacheListener(this), LogErrorListener.INSTANCE));
            }
            // Same fields as TopGamesResponseListener.
            try {
                JSONArray result = new JSONObject(topGamesJson).getJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    JSONObject item = result.getJSONObject(i);
                    String link = item.getString("bannerlink");
                    String image = item.getString("bannerimage");
                    String category = item.getString("category");
                    if (category.equals("Banner")) {
                        banners.add(new BannerItem(link, image));
                    } else if (category.equals("Icon")) {
                        moreGames.add(new AppItem("More Games", image, link));
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
            adapter.notifyDataSetChanged();
            parent.listener.onDataLoaded();
        }
        return view;
    }

    public CustomTabsSession getSession() {
        return session();
    }

    /**
     * In-app fallback when Chrome Custom Tabs cannot be used.
     */
    public void openSite(String pageTitle, String pageLink, String imageLink) {
        Intent intent = new Intent(requireActivity(), PlayGameActivity.class);
        intent.putExtra("page_title", pageTitle);
        intent.putExtra("page_link", pageLink);
        intent.putExtra("image_link", imageLink);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.slideright, R.anim.slideleft);
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            adapter.releaseCustomTabs();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
