/*
 * Reports a tap on an image grid item by calling AppUtils.sendMessage on MainModel.handler, first
 * with the tapped position and 3, then with 2 and 2. It is stateless, so ItemListFragment shares
 * the single INSTANCE.
 */
package app.video.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.media.model.MainModel;
import app.util.AppUtils;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public static final ItemClickListener INSTANCE = new ItemClickListener();

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int defaultIndex = ItemListFragment.DEFAULT_INDEX;
        AppUtils.sendMessage(position, MainModel.handler, 3);
        AppUtils.sendMessage(2, MainModel.handler, 2);
    }
}
