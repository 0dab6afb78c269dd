/*
 * Starts a search with the search bar's text when the search button is pressed, or shows a prompt
 * asking for input when the bar is empty.
 */
package e.f.a.a.search.listeners;

import android.view.View;
import android.widget.Toast;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchButtonClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        String obj = searchActivity.searchBar.getText().toString();
        // Only exactly empty text is refused. Text made only of spaces still launches a search.
        if (obj.equals("")) {
            Toast.makeText(searchActivity, searchActivity.getString(R.string.first_input_products), Toast.LENGTH_SHORT).show();
        } else {
            searchActivity.launchItemSearch(obj);
        }
    }
}
