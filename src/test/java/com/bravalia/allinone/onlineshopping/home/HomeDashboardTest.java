package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home tab's sections from the server and from its cache, and its buttons. */
public class HomeDashboardTest extends HomeTestBase {

    private void waitForHomeCaches() throws InterruptedException {
        waitFor("home sections cached", () -> prefs().contains("CATEGORY_JSON_VALUE") && prefs().contains("HOME_CATEGORY")
                && prefs().contains("TOP_APPS_JSON_VALUE") && prefs().contains("TOP_SHOPPING_JSON_VALUE")
                && prefs().contains("DOWNLOAD_EARN_JSON") && prefs().contains("CATEGORIES_DATA_JSON_VALUE")
                && prefs().contains("HOME_CATEGORY_DATA_JSON") && prefs().contains("FINANCE_JSON_DATA"));
    }

    private static void assertSections(MainActivity main) {
        assertEquals("Fashion", rowText(list(main, R.id.categoryRecycler), 0));
        assertEquals("Cabs", rowText(list(main, R.id.homeCategoryRecycler), 0));
        assertEquals("Uber", rowText(list(main, R.id.topAppsRecycler), 0));
        assertEquals("Amazon", rowText(list(main, R.id.topShoppingRecycler), 0));
        assertEquals("Share & Win", rowText(list(main, R.id.downloadEarnRecycler), 0));
    }

    @Test
    public void homeSectionsComeFromTheServerAndAreCached() throws Exception {
        MainActivity main = startMain();
        waitForHomeCaches();
        settle(200);
        assertSections(main);
        assertTrue(prefs().getString("FINANCE_JSON_DATA", "").contains("SBI Online"));
        assertTrue(prefs().getString("CATEGORIES_DATA_JSON_VALUE", "").contains("Myntra"));
    }

    @Test
    public void offlineTheHomeTabShowsWhatWasCached() throws Exception {
        startMain();
        waitForHomeCaches();
        goOffline();
        MainActivity main = restart();
        assertSections(main);
        // Offline, the running-text link only says so.
        clickHome(main, R.id.runningText);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonsOpenTheirLinks() throws Exception {
        MainActivity main = startMain();
        waitFor("running link", () -> prefs().contains("RUNNING_LINK"));

        clickHome(main, R.id.amazonPromo);
        Intent amazon = onlyStarted(main);
        assertEquals(Intent.ACTION_VIEW, amazon.getAction());
        assertEquals("https://amzn.to/2Yg830C", amazon.getDataString());

        clickHome(main, R.id.telegramJoin);
        Intent telegram = onlyStarted(main);
        assertEquals("org.telegram.messenger", telegram.getPackage());
        assertTrue(telegram.getDataString().startsWith("https://telegram.me/"));

        // Chrome present but no Custom Tabs service: the running-text link opens in the app's own page.
        install("com.android.chrome", "Chrome");
        clickHome(main, R.id.runningText);
        assertEquals("https://www.shop-backend.example/site/big-saving-days", openedPage(main));

        clickHome(main, R.id.chromeDefaultLayout);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(50);
        assertFalse(ask.isShowing());
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, onlyStarted(main).getAction());
    }

    @Test
    public void makeChromeDefaultWithoutChromeSaysSo() throws Exception {
        MainActivity main = startMain();
        clickHome(main, R.id.chromeDefaultLayout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(50);
        assertEquals("Chrome browser is not Installed...!", ShadowToast.getTextOfLatestToast());
        assertTrue(started(main).isEmpty());
    }

    @Test
    public void downloadAndEarnOffersShareOrOpen() throws Exception {
        MainActivity main = startMain();
        waitFor("download and earn", () -> prefs().contains("DOWNLOAD_EARN_JSON"));
        settle(200);

        tap(list(main, R.id.downloadEarnRecycler), 0);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Share & Win", text(share.findViewById(R.id.offerTitle)));
        assertEquals("Reward points: 50", text(share.findViewById(R.id.offerPoints)));
        click(share.findViewById(R.id.offerButton));
        Intent chooser = onlyStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        assertFalse(share.isShowing());

        tap(list(main, R.id.downloadEarnRecycler), 2);
        AlertDialog open = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try Swiggy", text(open.findViewById(R.id.offerTitle)));
        click(open.findViewById(R.id.offerButton));
        assertEquals("https://www.shop-backend.example/site/earn/swiggy", openedPage(main));
        assertFalse(open.isShowing());
    }
}
