/*
 * Reports a tap on a video grid item by calling AppUtils.sendMessage on MainModel.handler twice:
 * first with the tapped position and 3, then with 1 and 1. It keeps no state, so one shared
 * instance serves every grid.
 */
package app.video.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.media.model.MainModel;
import app.util.AppUtils;

public final class EpisodeClickListener implements AdapterView.OnItemClickListener {
    public static final EpisodeClickListener INSTANCE = new EpisodeClickListener();

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int defaultIndex = EmptyVideoFragment.DEFAULT_INDEX;
        AppUtils.sendMessage(position, MainModel.handler, 3);
        AppUtils.sendMessage(1, MainModel.handler, 1);
    }
}
