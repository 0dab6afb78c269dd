/*
 * Handles item clicks on CategoryFragment's video grid by posting two messages to
 * MediaOverviewViewModel.uiHandler through AppUtils.sendMessage.
 */
package app.media.ui;

import android.view.View;
import android.widget.AdapterView;

import app.media.viewmodel.MediaOverviewViewModel;

import app.util.AppUtils;

public final class TabItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * A single stateless instance is shared by every video grid.
     */
    public static final TabItemClickListener INSTANCE = new TabItemClickListener();

    public TabItemClickListener() {}

    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        int defaultPosition = CategoryFragment.DEFAULT_POSITION;
        // The clicked position is sent first with code 3, then the value 1 with code 1. For
        // example, tapping the second video sends 1 and then 1.
        AppUtils.sendMessage(index, MediaOverviewViewModel.uiHandler, 3);
        AppUtils.sendMessage(1, MediaOverviewViewModel.uiHandler, 1);
    }
}
