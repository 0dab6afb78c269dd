package com.bravalia.allinone.onlineshopping.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.SiteLink;
import app.shop.handlers.LuckyUsersResponseListener;
import app.shop.handlers.LuckyWinnersErrorListener;
import app.shop.handlers.LuckyWinnersErrorLogger;
import app.shop.handlers.LuckyWinnersResponseListener;

import com.bravalia.allinone.onlineshopping.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lucky winners of the Register &amp; Earn contest (result[]: winning_date, winner_user_no),
 * cached under "LUCKY_USERS_JSON_VALUE". The title comes from the "page_title" extra.
 */
public class LuckyWinnersActivity extends CachedListActivity {

    public static final String WINNERS_URL = "https://www.shop-backend.example/online_shopping/getLuckyWinners.php";
    public SharedPreferences preferences;
    public List<SiteLink> winnersList;
    public RecyclerView.Adapter adapterHolder;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String pageTitle = getIntent().getStringExtra("page_title");
        setUpScreen(R.layout.activity_lucky_winners, pageTitle != null ? pageTitle : getString(R.string.home_lucky_winners));

        preferences = getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        winnersList = new ArrayList<>();
        adapterHolder = new WinnersAdapter();
        final RecyclerView recyclerView = findViewById(R.id.winnersRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterHolder);

        loadCached(preferences.getString("LUCKY_USERS_JSON_VALUE", ""), WINNERS_URL,
                new LuckyWinnersResponseListener(this), new LuckyWinnersErrorListener(this), new LuckyUsersResponseListener(this), LuckyWinnersErrorLogger.INSTANCE);
    }

    /**
     * Same fields as LuckyWinnersResponseListener.
     */
    @Override
    protected void showCached(final String winnersJson) {
        try {
            final JSONArray array = new JSONObject(winnersJson).getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                final JSONObject winner = array.getJSONObject(i);
                winnersList.add(new SiteLink(winner.getString("winning_date"), winner.getString("winner_user_no")));
            }
        } catch (final Exception e) {
            e.toString();
        }
        adapterHolder.notifyDataSetChanged();
    }

    /**
     * SiteLink keeps the winning date in name and the winner's number in url.
     */
    public class WinnersAdapter extends RecyclerView.Adapter<WinnersAdapter.WinnerHolder> {

        public class WinnerHolder extends RecyclerView.ViewHolder {
            public final TextView winningDate;
            public final TextView winnerNumber;

            public WinnerHolder(final View itemView) {
                super(itemView);
                winningDate = itemView.findViewById(R.id.winningDate);
                winnerNumber = itemView.findViewById(R.id.winnerNumber);
            }
        }

        @NonNull
        @Override
        public WinnerHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new WinnerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lucky_winner_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final WinnerHolder holder, final int position) {
            final SiteLink winner = winnersList.get(position);
            holder.winningDate.setText(winner.name);
            holder.winnerNumber.setText(winner.url);
        }

        @Override
        public int getItemCount() {
            return winnersList.size();
        }
    }
}
