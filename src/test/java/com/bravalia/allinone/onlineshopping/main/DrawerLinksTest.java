package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.NewsMainActivity;
import com.bravalia.allinone.onlineshopping.activity.ReferralNewsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The drawer link directory, and the support e-mail from the drawer. */
public class DrawerLinksTest extends AppTestBase {
    private static final String CHROME = "com.android.chrome";

    @Test
    public void siteOpensInACustomTabWithTheShareAction() throws Exception {
        installChrome();
        MainActivity main = startMain();
        MainScreen.tapDrawer(main, "News", "NDTV");

        String ndtv = context.getResources().getStringArray(R.array.newsLinks)[1];
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(ndtv), tab.getData());
        assertEquals(CHROME, tab.getPackage());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(ndtv, prefs().getString("news_site_name", null));

        // the tab's share button: a PendingIntent to ReferralNewsActivity, which shares this page
        Bundle button = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertEquals("Share news via...", button.getString(CustomTabsIntent.KEY_DESCRIPTION));
        Intent share = shadowOf((PendingIntent) button.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT)).getSavedIntent();
        assertEquals(ReferralNewsActivity.class.getName(), share.getComponent().getClassName());
        ReferralNewsActivity sharing = open(share);
        assertEquals(ndtv, sharing.linkUrl);
    }

    @Test
    public void withoutChromeSitesOpenInTheAppAndAmazonOutside() throws Exception {
        MainActivity main = startMain();
        MainScreen.tapDrawer(main, "Sports", "Cricbuzz");
        Intent page = nextStarted(main);
        assertEquals(NewsMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Cricbuzz", page.getStringExtra("page_title"));
        assertEquals(context.getResources().getStringArray(R.array.sportsLinks)[1], page.getStringExtra("page_link"));

        MainScreen.tapDrawer(main, "TV & Entertainment", "Amazon Prime Video");
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://www.amazon.in/primevideo"), outside.getData());
        assertNull(outside.getComponent());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offlineTheDrawerOpensNothing() throws Exception {
        MainActivity main = startMain();
        goOffline();
        MainScreen.tapDrawer(main, "Ways to Donate", "Ketto");
        assertEquals(context.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void supportMailGoesToTheSupportAddress() throws Exception {
        MainActivity main = startMain();
        MainScreen.tapDrawer(main, "Write to Us", "Contact Us");
        Intent mail = mailIn(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"support@shop-backend.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(context.getString(R.string.write_subj), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(context.getString(R.string.write_msg), mail.getStringExtra(Intent.EXTRA_TEXT));

        MainScreen.tapDrawer(main, "Write to Us", "Suggest a Site");
        mail = mailIn(shadowOf(main).getNextStartedActivity());
        assertEquals(context.getString(R.string.write_name_of_sites), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static Intent mailIn(Intent chooser) {
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
