/*
 * Launches a search with the bar's text when the keyboard's search action fires, then hides the
 * keyboard.
 */
package e.f.a.a.search.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

public final class SearchSubmitEditorListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchSubmitEditorListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        String obj = searchActivity.searchBar.getText().toString();
        // 3 is EditorInfo.IME_ACTION_SEARCH. The returned flag marks only that action as handled,
        // and empty text is not filtered.
        boolean z = i == 3;
        if (z) {
            // The search starts before the keyboard is hidden.
            searchActivity.launchItemSearch(obj);
            searchActivity.hideKeyboard(searchActivity.searchBar);
        }
        return z;
    }
}
