package app.adapters;

import android.view.View;
import android.widget.ImageView;

import c.b.h.d0;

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
        d0 popup = new d0(adapter.context, mOverflow);
        c.b.g.f_2 inflater = new c.b.g.f_2(popup.a);
        inflater.inflate(R.menu.menu_album, popup.b);
        // The position was fixed when this listener was made in onBindViewHolder. If rows move
        // before the click, it can name a different item.
        popup.d = adapter.new DealMenuHandler(position);
        // show the popup anchored to the overflow button
        if (!popup.c.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
