package com.bravalia.allinone.onlineshopping.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppUtils;
import app.news.model.SiteLink;
import app.shop.handlers.LuckyUsersResponseListener;
import app.shop.handlers.LuckyWinnersErrorListener;
import app.shop.handlers.LuckyWinnersErrorLogger;
import app.shop.handlers.LuckyWinnersResponseListener;
import app.toast.ToastUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravalia.allinone.onlineshopping.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lucky winners of the Register &amp; Earn contest (result[]: winning_date, winner_user_no),
 * cached under "LUCKY_USERS_JSON_VALUE". The title comes from the "page_title" extra.
 */
public class LuckyWinnersActivity extends AppCompatActivity {

    public static final String WINNERS_URL = "https://www.shop-backend.example/online_shopping/getLuckyWinners.php";
    public SharedPreferences preferences;
    public List<SiteLink> winnersList;
    public RecyclerView.Adapter adapterHolder;
    public ProgressDialog progressDialog;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_winners);

        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        final String pageTitle = getIntent().getStringExtra("page_title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(2);
            getSupportActionBar().setTitle(pageTitle != null ? pageTitle : getString(R.string.home_lucky_winners));
        }

        preferences = getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        winnersList = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        adapterHolder = new WinnersAdapter();
        final RecyclerView recyclerView = findViewById(R.id.winnersRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterHolder);

        final String winnersJson = preferences.getString("LUCKY_USERS_JSON_VALUE", "");
        if (winnersJson.equals("")) {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();
                requestQueue.add(new StringRequest(Request.Method.GET, WINNERS_URL, new LuckyWinnersResponseListener(this), new LuckyWinnersErrorListener(this)));
            } else {
                ToastUtils.showToastResource(getApplicationContext(), R.string.no_internet_connection);
            }
        } else {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                requestQueue.add(new StringRequest(Request.Method.GET, WINNERS_URL, new LuckyUsersResponseListener(this), LuckyWinnersErrorLogger.INSTANCE));
            }
            // Same fields as LuckyWinnersResponseListener.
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
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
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
