package app.gallery.fragment;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;

/**
 * Shows or hides the pager's share and delete buttons. The fragment's optionsVisible flag is the
 * only state. When it is true, both layouts are hidden and the settings icon returns. When it is
 * false, they are shown and the icon becomes a close mark. Each branch sets the flag last, so
 * after every click the flag matches what is on screen.
 */
public final class ToggleOptionsClickListener implements View.OnClickListener {
    public final GalleryPagerFragment fragment;

    public ToggleOptionsClickListener(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }

    @Override
    public void onClick(View view) {
        GalleryPagerFragment fragment = this.fragment;
        if(fragment.optionsVisible) {
            // INVISIBLE keeps the layouts' space in place, unlike GONE.
            fragment.binding.fabMenu.layoutFabShare.setVisibility(View.INVISIBLE);
            fragment.binding.fabMenu.layoutFabDelete.setVisibility(View.INVISIBLE);
            // drawable resource shown while the options are hidden
            fragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_settings_fab);
            fragment.optionsVisible = false;
        } else {
            fragment.binding.fabMenu.layoutFabShare.setVisibility(View.VISIBLE);
            fragment.binding.fabMenu.layoutFabDelete.setVisibility(View.VISIBLE);
            fragment.binding.fabMenu.fabSetting.setImageResource(R.drawable.ic_close_black_24dp);
            fragment.optionsVisible = true;
        }
    }
}
