package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;

/** The launch offer popup, a new offer on each start, opened by its image or cancelled. */
public class LaunchOfferTest extends HomeTestBase {

    @Test
    public void eachStartShowsTheNextOfferWhichOpensOrCancels() throws Exception {
        MainActivity first = startMain();
        waitFor("offer popup", () -> first.launchDialog.isShowing());
        assertEquals(1, prefs().getInt("dialogKey", 0));
        click(first.homeImage);
        Intent page = onlyStarted(first);
        assertEquals(CommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shop-backend.example/site/offers/electronics-week", page.getStringExtra("page_link"));
        assertEquals("offer_electronics_week.png", page.getStringExtra("img_Name"));
        assertFalse(first.launchDialog.isShowing());

        MainActivity second = restart();
        waitFor("second offer popup", () -> second.launchDialog.isShowing());
        assertEquals(2, prefs().getInt("dialogKey", 0));
        click(second.cancelButton);
        assertFalse(second.launchDialog.isShowing());
        drain(second);
        click(second.homeImage);
        assertTrue(onlyStarted(second).getStringExtra("page_link").endsWith("/offers/fashion-sale"));
    }

    @Test
    public void afterTheLastOfferThePopupStartsOver() throws Exception {
        startMain();
        waitFor("first offer", () -> prefs().getInt("dialogKey", 0) == 1);
        restart();
        waitFor("second offer", () -> prefs().getInt("dialogKey", 0) == 2);
        restart();
        waitFor("third offer", () -> prefs().getInt("dialogKey", 0) == 3);
        MainActivity fourth = restart();
        waitFor("first offer again", () -> prefs().getInt("dialogKey", 0) == 1 && fourth.launchDialog.isShowing());
        drain(fourth);
        click(fourth.homeImage);
        assertTrue(onlyStarted(fourth).getStringExtra("page_link").endsWith("/offers/electronics-week"));
        assertFalse(fourth.launchDialog.isShowing());
    }
}
