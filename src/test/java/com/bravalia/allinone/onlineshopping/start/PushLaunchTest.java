package com.bravalia.allinone.onlineshopping.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.LauncherScreenActivity;
import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/** A launch from a push message (extras AnotherActivity, Name, Links). */
public class PushLaunchTest extends AppTestBase {

    private static Activity launch(String another, String name, String link) {
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("AnotherActivity", another);
        if (name != null) push.putExtra("Name", name);
        if (link != null) push.putExtra("Links", link);
        return Robolectric.buildActivity(LauncherScreenActivity.class, push).setup().get();
    }

    @Test
    public void pushDealOpensInTheBrowserAsADeal() throws Exception {
        Activity launcher = launch("True", "Big Billion Days", "https://www.shop-backend.example/deal/42");
        assertTrue(launcher.isFinishing());
        Intent deal = nextStarted(launcher);
        assertEquals(CommonActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("Big Billion Days", deal.getStringExtra("page_title"));
        assertEquals("deal", deal.getStringExtra("comes"));
        assertEquals(UserProfileActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());

        CommonActivity browser = open(deal);
        assertEquals("https://www.shop-backend.example/deal/42", shadowOf(browser.webView).getLastLoadedUrl());
        RoboMenu menu = new RoboMenu(browser);
        browser.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.action_refresh));
        browser.onOptionsItemSelected(menu.findItem(R.id.action_close_activity));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void storeLinksGoToTheStoreAndIncompletePushesOpenOnlyTheGate() throws Exception {
        String store = "https://play.google.com/store/apps/details?id=com.example.shop";
        Activity launcher = launch("True", "New app", store);
        Intent toStore = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toStore.getAction());
        assertEquals(store, toStore.getDataString());
        assertNull(toStore.getComponent());
        assertNotNull(nextStarted(launcher));

        String[][] incomplete = {{"False", "Deal", "https://www.shop-backend.example/deal/42"},
                {"True", null, "https://www.shop-backend.example/deal/42"}, {"True", "Deal", null}};
        for (String[] push : incomplete) {
            Activity launched = launch(push[0], push[1], push[2]);
            assertEquals(UserProfileActivity.class.getName(), nextStarted(launched).getComponent().getClassName());
            assertNull(shadowOf(launched).getNextStartedActivity());
        }
    }
}
