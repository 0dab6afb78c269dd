/*
 * Opens and closes the action submenu on the image pager screen. Each click flips the fragment's
 * expanded flag, shows or hides the save, delete and share rows, and switches the settings button
 * icon between the settings and close drawables.
 */
package app.status.fragments;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

public final class ImageToggleClickListener implements View.OnClickListener {

    /**
     * The open state is kept on the fragment, not on this listener, because onResume sets a new
     * listener each time and the state has to outlast it.
     */
    public final StatusImagesTabFragment fragment;

    public ImageToggleClickListener(StatusImagesTabFragment fragment) {
        this.fragment = fragment;
    }

    //show or hide the submenu items and switch the menu icon
    @Override public final void onClick(View view) {
        if(fragment.expanded) {
            // INVISIBLE hides the rows but keeps their space in the layout.
            fragment.binding.statusSubmenu.saveLayout.setVisibility(View.INVISIBLE);
            fragment.binding.statusSubmenu.deleteLayout.setVisibility(View.INVISIBLE);
            fragment.binding.statusSubmenu.shareLayout.setVisibility(View.INVISIBLE);
            fragment.binding.statusSubmenu.settingsFab.setImageResource(R.drawable.ic_settings_fab);
            fragment.expanded = false;
        }
        else {
            fragment.binding.statusSubmenu.saveLayout.setVisibility(View.VISIBLE);
            fragment.binding.statusSubmenu.deleteLayout.setVisibility(View.VISIBLE);
            fragment.binding.statusSubmenu.shareLayout.setVisibility(View.VISIBLE);
            fragment.binding.statusSubmenu.settingsFab.setImageResource(R.drawable.ic_close_black_24dp);
            fragment.expanded = true;
        }
    }
}
