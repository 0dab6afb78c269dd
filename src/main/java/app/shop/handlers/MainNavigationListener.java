package app.shop.handlers;

import com.google.android.material.navigation.NavigationBarView;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Holds a reference to the main activity; only the constructor is defined here.
 */
public final class MainNavigationListener implements NavigationBarView.b_2 {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
