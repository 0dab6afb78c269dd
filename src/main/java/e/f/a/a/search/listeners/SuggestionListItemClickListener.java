/*
 * Launches a search for a tapped autocomplete suggestion on the search screen. It reads the text
 * from the bar's drop-down adapter at the tapped position.
 */
package e.f.a.a.search.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

public final class SuggestionListItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    public SuggestionListItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SearchActivity searchActivity = this.activity;
        // Taps are ignored while the suggestion list is empty. The keyboard is hidden before the
        // search starts.
        if (searchActivity.suggestions.size() > 0) {
            searchActivity.hideKeyboard(searchActivity.searchBar);
            searchActivity.launchItemSearch(searchActivity.searchBar.getAdapter().getItem(i).toString());
        }
    }
}
