/*
 * Clears the search bar when the clear icon is tapped and hides that same icon. Setting the text
 * to empty leaves any existing suggestion adapter attached.
 */
package e.f.a.a.search.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

public final class ClearTextButtonListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final ImageView imageView;

    public ClearTextButtonListener(SearchActivity searchActivity, ImageView imageView2) {
        this.activity = searchActivity;
        this.imageView = imageView2;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        ImageView imageView2 = this.imageView;
        searchActivity.searchBar.setText("");
        imageView2.setVisibility(View.GONE);
    }
}
