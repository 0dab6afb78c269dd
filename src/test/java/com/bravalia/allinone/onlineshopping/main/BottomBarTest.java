package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.game.activity.OnlineGameActivity;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bottom bar: Home / Files / News / Games, each tapped as the user would. */
public class BottomBarTest extends AppTestBase {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void eachItemOpensItsScreen() throws Exception {
        MainActivity main = startMain();
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        Menu menu = bar.getMenu();
        assertEquals(4, menu.size());
        int[] ids = {R.id.navigation_home, R.id.navigation_files, R.id.navigation_news, R.id.navigation_games};
        for (int i = 0; i < ids.length; i++) assertEquals(ids[i], menu.getItem(i).getItemId());
        // what is drawn: one button a menu item, on an opaque bar (the unselected ones are translucent)
        ViewGroup buttons = (ViewGroup) bar.getChildAt(0);
        assertEquals(4, buttons.getChildCount());
        assertEquals(0xff, Color.alpha(((MaterialShapeDrawable) bar.getBackground()).getFillColor().getDefaultColor()));

        // Files: the storage request that onRequestPermissionsResult answers, granted -> the file manager
        click(buttons.getChildAt(1));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(60555, request.requestCode);
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        shadowOf(main).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(60555, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(FilesActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // News: the language dialog; the user picks English and presses OK -> the news reader
        click(buttons.getChildAt(2));
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(languages.isShowing());
        languages.getListView().performItemClick(null, 1, 1);
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("English", prefs().getString("NEWS_LANG", null));
        assertEquals(NewsActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Games: the games catalogue
        click(buttons.getChildAt(3));
        assertEquals(OnlineGameActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Home: back to the first tab
        main.viewPager.setCurrentItem(3);
        click(buttons.getChildAt(0));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
    }

    @Test
    public void deniedStorageOpensNothingAndNewsOpensOnlyOnce() throws Exception {
        MainActivity main = startMain();
        ViewGroup buttons = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.nav_view)).getChildAt(0);

        click(buttons.getChildAt(1));
        main.onRequestPermissionsResult(60555, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));

        // the first OK opens the reader; later ones only say how to see the new language
        for (int round = 0; round < 2; round++) {
            click(buttons.getChildAt(2));
            Dialog languages = ShadowDialog.getLatestDialog();
            ((AlertDialog) languages).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Intent first = nextStarted(main);
        assertNotNull(first);
        assertEquals(NewsActivity.class.getName(), first.getComponent().getClassName());
        assertNull(nextStarted(main));
        assertEquals("Swap Tabs for reflect News Language change.", ShadowToast.getTextOfLatestToast());
    }
}
