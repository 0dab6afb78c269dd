/*
 * Handles taps on cells of the video grid by posting two messages, through AppUtils.sendMessage,
 * to the static handler on StatusMediaViewModel: first one carrying the tapped position, then a
 * second fixed one.
 */
package app.status.fragments;

import android.view.View;
import android.widget.AdapterView;

import app.status.viewmodel.StatusMediaViewModel;

import app.util.AppUtils;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Holds no state, so one shared instance serves every grid it is set on.
     */
    public static final VideoItemClickListener INSTANCE = new VideoItemClickListener();

    //send the clicked position, then the value 1, to the shared handler
    @Override public final void onItemClick(AdapterView<?> gridView, View itemView, int position, long row) {
        AppUtils.sendMessage(position, StatusMediaViewModel.handler, 3);
        AppUtils.sendMessage(1,
                StatusMediaViewModel.handler,
                1);
    }
}
