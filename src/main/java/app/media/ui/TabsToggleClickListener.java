/*
 * Opens and closes the floating action menu on the image pager screen, using TabsFragment.expanded
 * to remember the state between clicks.
 */
package app.media.ui;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class TabsToggleClickListener implements View.OnClickListener {
    public final TabsFragment fragment;

    public TabsToggleClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var host = fragment;
        // When open, the share and delete rows become INVISIBLE and keep their space, and the icon
        // returns to the menu icon. When closed, they are shown with a close icon. The flag starts
        // false, so the first click opens the menu.
        if (host.expanded) {
            host.binding.fabMenu.layoutFabShare.setVisibility(View.INVISIBLE);
            host.binding.fabMenu.layoutFabDelete.setVisibility(View.INVISIBLE);
            host.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_menu_black_24dp);
            host.expanded = false;
        } else {
            host.binding.fabMenu.layoutFabShare.setVisibility(View.VISIBLE);
            host.binding.fabMenu.layoutFabDelete.setVisibility(View.VISIBLE);
            host.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
            host.expanded = true;
        }
    }
}
