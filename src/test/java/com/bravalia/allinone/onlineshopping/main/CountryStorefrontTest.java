package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CountryDataActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The options menu's country choice, and the later launch that goes straight to that storefront. */
public class CountryStorefrontTest extends AppTestBase {

    @Test
    public void chosenCountryOpensItsStorefrontNowAndOnLaterLaunches() throws Exception {
        MainActivity main = startMain();
        chooseCountry(main, "USA");
        assertEquals("USA", prefs().getString("USER_COUNTRY_NAME", null));
        assertTrue(prefs().getBoolean("CHECKTIMES", false));
        assertTrue(main.isFinishing());
        CountryDataActivity store = openNext(main);
        assertEquals("https://storefront.example/usa/", shadowOf(store.webView).getLastLoadedUrl());

        // the next launch goes straight to that storefront
        MainActivity later = startMain();
        assertTrue(later.isFinishing());
        Intent next = nextStarted(later);
        assertEquals(CountryDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("USA", next.getStringExtra("COUNTRY_N"));
    }

    @Test
    public void indiaStaysOnTheMainScreen() throws Exception {
        MainActivity main = startMain();
        chooseCountry(main, "India");
        assertFalse(main.isFinishing());
        assertNull(nextStarted(main));
        assertTrue(prefs().getBoolean("CHECKTIMES", false));
        MainActivity later = startMain();
        assertFalse(later.isFinishing());
    }

    @Test
    public void offlineStorefrontAsksForTheNetwork() throws Exception {
        MainActivity main = startMain();
        chooseCountry(main, "Japan");
        Intent store = nextStarted(main);
        goOffline();
        CountryDataActivity page = open(store);
        assertNull(shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Options menu -> Choose Country -> tap the country in the list. */
    private void chooseCountry(MainActivity main, String country) throws Exception {
        // the launch's own country answer (ip-api) lands first, as it would before the user gets to the menu
        waitFor("country answer", () -> prefs().contains("USER_COUNTRY_NAME"));
        MainScreen.tapMenu(main, R.id.chooseCountry);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Country:", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(Arrays.asList(main.countryNames).indexOf(country));
        assertFalse(dialog.isShowing());
    }
}
