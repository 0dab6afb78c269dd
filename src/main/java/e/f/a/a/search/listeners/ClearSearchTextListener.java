/*
 * Clears the item-search bar when its clear icon is tapped and hides that icon until it is needed
 * again.
 */
package e.f.a.a.search.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.ItemSearchActivity;

public final class ClearSearchTextListener implements View.OnClickListener {
    public final ItemSearchActivity activity;
    public final ImageView imageView;

    public ClearSearchTextListener(ItemSearchActivity itemSearchActivity, ImageView imageView2) {
        this.activity = itemSearchActivity;
        this.imageView = imageView2;
    }

    @Override
    public final void onClick(View view) {
        ItemSearchActivity activity2 = this.activity;
        ImageView imageView2 = this.imageView;
        activity2.searchBar.setText("");
        // GONE also removes the icon from layout, not just from view, so neighbouring views can
        // take its space.
        imageView2.setVisibility(View.GONE);
    }
}
