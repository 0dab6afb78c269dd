/*
 * Handles taps on cells of the image grid by posting two messages, through AppUtils.sendMessage,
 * to the static handler on StatusMediaViewModel: first one carrying the tapped position, then a
 * second fixed one.
 */
package app.status.fragments;

import android.view.View;
import android.widget.AdapterView;

import app.status.viewmodel.StatusMediaViewModel;

import app.util.AppUtils;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Holds no state, so one shared instance serves every grid it is set on.
     */
    public static final ImageItemClickListener INSTANCE = new ImageItemClickListener();

    //send the clicked position, then the value 2, to the shared handler
    @Override public final void onItemClick(AdapterView<?> gridView, View itemView, int position, long row) {
        AppUtils.sendMessage(position, StatusMediaViewModel.handler, 3);
        AppUtils.sendMessage(2,
                StatusMediaViewModel.handler,
                2);
    }
}
