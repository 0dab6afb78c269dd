/*
 * Handles item clicks on GridListFragment's image grid by posting two messages to
 * MediaOverviewViewModel.uiHandler through AppUtils.sendMessage.
 */
package app.media.ui;

import android.view.View;
import android.widget.AdapterView;

import app.media.viewmodel.MediaOverviewViewModel;

import app.util.AppUtils;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * A single stateless instance is shared by every grid that uses it.
     */
    public static final GridItemClickListener INSTANCE = new GridItemClickListener();

    public GridItemClickListener() {}

    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        int defaultPosition = GridListFragment.DEFAULT_POSITION;
        // The clicked position goes first with code 3, then the value 2 with code 2, in that
        // order. For example, tapping the fourth image sends 3 and then 2.
        AppUtils.sendMessage(index, MediaOverviewViewModel.uiHandler, 3);
        AppUtils.sendMessage(2, MediaOverviewViewModel.uiHandler, 2);
    }
}
