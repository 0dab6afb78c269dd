/*
 * Stateless item-click handler for the video grid. A tap posts the tapped position to
 * MainModel.handler, then posts a second message with fixed arguments.
 */
package app.video.ui;

import android.view.View;
import android.widget.AdapterView;

import app.status.model.MainModel;

import app.util.AppUtils;

public final class EmptyItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * One shared instance is enough because the handler keeps no fields.
     */
    public static final EmptyItemClickListener INSTANCE = new EmptyItemClickListener();

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	int defaultPosition = EmptyVideoFragment.defaultPosition;
	AppUtils.sendMessage(position, MainModel.handler,
			     3);
	AppUtils.sendMessage(1, MainModel.handler, 1);
    }

    public EmptyItemClickListener() {
        super();
    }
}
