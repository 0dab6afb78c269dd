/*
 * Handles the keyboard action on the item-search bar. A search action hides the keyboard, drops
 * focus and passes the current text to the pager adapter as the new query.
 */
package e.f.a.a.search.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.ItemSearchActivity;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final ItemSearchActivity activity;

    public EditorDoneListener(ItemSearchActivity itemSearchActivity) {
        this.activity = itemSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ItemSearchActivity activity2 = this.activity;
        String obj = activity2.searchBar.getText().toString();
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning false for other actions leaves them to
        // default handling.
        if (i != 3) {
            return false;
        }
        View view = activity2.searchBar;
        ((InputMethodManager) activity2.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
        // The query is read before the keyboard closes. Empty text is passed on unchanged.
        activity2.pagerAdapter.setSearchQuery(obj);
        return true;
    }
}
