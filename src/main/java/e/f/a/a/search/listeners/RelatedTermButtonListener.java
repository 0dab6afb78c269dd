/*
 * Runs a search for the text of a related-term button. The text is first copied into the search
 * bar and the keyboard is hidden, then the search is launched.
 */
package e.f.a.a.search.listeners;

import android.view.View;
import android.widget.Button;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

public final class RelatedTermButtonListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final Button button;

    public RelatedTermButtonListener(SearchActivity searchActivity, Button button2) {
        this.activity = searchActivity;
        this.button = button2;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        Button button2 = this.button;
        // The button text is read twice, once for the bar and once for the launch.
        searchActivity.searchBar.setText(button2.getText().toString());
        searchActivity.hideKeyboard(searchActivity.searchBar);
        searchActivity.launchItemSearch(button2.getText().toString());
    }
}
