/*
 * Opens the overflow popup menu for one deal row. Each click builds a fresh popup anchored at the
 * row's overflow button and inflates the album menu into it. Menu picks go to a
 * DealsAdapter.DealMenuHandler bound to this listener's stored position.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;

public final class AlbumOverflowClickListener implements View.OnClickListener {

    public final DealsAdapter adapter;
    public final DealsAdapter.DealViewHolder holder;
    public final int position;

    public AlbumOverflowClickListener(DealsAdapter adapter, DealsAdapter.DealViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageView mOverflow = holder.overflowButton;
        PopupMenu popup = new PopupMenu(adapter.context, mOverflow);
        popup.getMenuInflater().inflate(R.menu.menu_album, popup.getMenu());
        // The handler gets the position captured at bind time, not the row's current adapter
        // position.
        popup.setOnMenuItemClickListener(adapter.new DealMenuHandler(position));
        // show the popup anchored to the overflow button
        popup.show();
    }
}
