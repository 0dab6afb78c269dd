package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/** The main screen as the user works it: the drawer's rows and the toolbar's options menu. */
final class MainScreen {
    private MainScreen() {
    }

    /** Opens the drawer, expands the group and taps the row. */
    static void tapDrawer(MainActivity main, String group, String child) {
        main.mDrawerLayout.openDrawer(GravityCompat.START);
        ExpandableListView list = main.mExpandableListView;
        int g = main.groupTitles.indexOf(group);
        int c = main.categoryMap.get(group).indexOf(child);
        if (g < 0 || c < 0) throw new AssertionError("no drawer row " + group + " / " + child);
        list.expandGroup(g);
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        list.performItemClick(null, row, list.getItemIdAtPosition(row));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the toolbar's options menu (the menu MainActivity inflated). */
    static void tapMenu(MainActivity main, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(itemId);
        assertNotNull("no menu item " + main.getResources().getResourceEntryName(itemId), item);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
