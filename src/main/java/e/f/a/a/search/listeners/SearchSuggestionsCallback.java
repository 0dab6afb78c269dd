/*
 * Fills the search bar's autocomplete drop-down from a suggestion response. A successful reply
 * replaces the activity's suggestion list with each result's key. A new adapter is then built only
 * when the list is not empty.
 */
package e.f.a.a.search.listeners;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.gossip.model.GossipResponse;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSuggestionsCallback implements Callback<GossipResponse> {
    public final SearchActivity activity;

    public SearchSuggestionsCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onResponse(Call<GossipResponse> call, Response<GossipResponse> response) {
        if (response.isSuccessful()) {
            GossipResponse body = response.body();
            // A successful reply with no body throws here, before the list is replaced.
            Objects.requireNonNull(body);
            ArrayList<GossipResponse.GossipResults.GossipItem> arrayList = body.getGossip().results;
            // The list is replaced only on success. After an unsuccessful reply, the previous
            // suggestions are reused below.
            this.activity.suggestions = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                Log.e("result===>", arrayList.get(i).key);
                this.activity.suggestions.add(arrayList.get(i).key);
            }
        }
        // An empty result leaves the old adapter attached, so stale entries can still appear.
        if (this.activity.suggestions.size() > 0) {
            this.activity.suggestionAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.suggestion_layout, this.activity.suggestions);
            this.activity.searchBar.setAdapter(this.activity.suggestionAdapter);
            this.activity.suggestionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<GossipResponse> call, Throwable th) {
    }
}
