/*
 * Opens or closes the image screen's floating menu on each click, with TabbedFragment.expanded
 * recording which state is currently showing.
 */
package app.video.ui;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class InfoToggleClickListener implements View.OnClickListener {

    public final TabbedFragment fragment;

    @Override
    public final void onClick(View v) {
        TabbedFragment fragment = this.fragment;
        // Closing hides share and delete and restores the settings icon, while opening shows them
        // and swaps in a close icon. Flipping expanded last makes the next click reverse this one.
        if (fragment.expanded) {
            fragment.binding.fabMenu.layoutFabShare.setVisibility(View.INVISIBLE);
            fragment.binding.fabMenu.layoutFabDelete.setVisibility(View.INVISIBLE);
            fragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_settings_fab);
            fragment.expanded = false;
        } else {
            fragment.binding.fabMenu.layoutFabShare.setVisibility(View.VISIBLE);
            fragment.binding.fabMenu.layoutFabDelete.setVisibility(View.VISIBLE);
            fragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
            fragment.expanded = true;
        }
    }

    public InfoToggleClickListener(TabbedFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
