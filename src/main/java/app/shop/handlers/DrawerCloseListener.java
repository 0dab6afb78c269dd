package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Button handler that only calls closeDrawers() on the main activity's drawer layout.
 */
public final class DrawerCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mDrawerLayout.closeDrawers();
    }
}
