/*
 * Applies a tapped autocomplete suggestion on the item-search screen. It sends the chosen text to
 * the pager adapter as the query, then hides the keyboard and clears focus from the search bar.
 */
package e.f.a.a.search.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.ItemSearchActivity;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final ItemSearchActivity activity;

    public SuggestionItemClickListener(ItemSearchActivity itemSearchActivity) {
        this.activity = itemSearchActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ItemSearchActivity activity2 = this.activity;
        // Clicks on an empty suggestion list are ignored. Position i indexes the search bar's
        // filtered drop-down, not suggestions.
        if (activity2.suggestions.size() > 0) {
            String str = activity2.searchBar.getAdapter().getItem(i).toString();
            // The pager receives the new query before the keyboard closes.
            activity2.pagerAdapter.setSearchQuery(str);
            View view2 = activity2.searchBar;
            ((InputMethodManager) activity2.getSystemService("input_method")).hideSoftInputFromWindow(view2.getWindowToken(), 0);
            // Clearing focus after hiding the keyboard keeps it from reopening on the bar.
            view2.clearFocus();
        }
    }
}
