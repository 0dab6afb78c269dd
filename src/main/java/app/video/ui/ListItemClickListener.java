/*
 * Stateless item-click handler for the image grid. A tap posts the tapped position to
 * MainModel.handler, then posts a second message whose fixed arguments differ from the video
 * grid's.
 */
package app.video.ui;

import android.view.View;
import android.widget.AdapterView;

import app.status.model.MainModel;

import app.util.AppUtils;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    
    public static final ListItemClickListener INSTANCE = new ListItemClickListener();

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	int defaultPosition = ListViewFragment.defaultPosition;
	AppUtils.sendMessage(position, MainModel.handler,
			     3);
	AppUtils.sendMessage(2, MainModel.handler,
			     2);
    }

    public ListItemClickListener() {
        super();
    }
}
