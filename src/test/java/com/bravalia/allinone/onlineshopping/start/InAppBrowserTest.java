package com.bravalia.allinone.onlineshopping.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.LauncherScreenActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import app.coupon.fragment.ShopFragment;

/** The in-app browser (CommonActivity). */
public class InAppBrowserTest extends AppTestBase {
    private static final String DEAL_LINK = "https://www.shop-backend.example/deal/42";

    /** From the Shopping tab, taps the shop with this name; returns the browser it opened. */
    private CommonActivity openShop(String name) throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        ViewPager pager = main.findViewById(R.id.viewpager);
        ShopFragment shopping = (ShopFragment) ((MainActivity.TabPagerAdapter) pager.getAdapter()).fragments.get(1);
        waitFor("shops of the Shopping tab", () -> shopping.newsItems.size() > 0);
        int position = 0;
        while (!shopping.newsItems.get(position).title.equals(name)) position++;
        RecyclerView shops = shopping.requireView().findViewById(R.id.shopRecycler);
        shops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 720, 6000);
        click(shops.findViewHolderForAdapterPosition(position).itemView);
        return openNext(main);
    }

    /** A push message's deal, opened from LauncherScreenActivity (one of the browser's entries). */
    private static Intent pushDealIntent(String name, String link) {
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("AnotherActivity", "True").putExtra("Name", name).putExtra("Links", link);
        Activity launcher = Robolectric.buildActivity(LauncherScreenActivity.class, push).setup().get();
        Intent deal = nextStarted(launcher);
        drain(launcher); // the profile gate it opened underneath is not followed here
        return deal;
    }

    private static String loadedUrl(CommonActivity browser) {
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    private static WebResourceRequest linkTapped(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void shopOpensInItsBrandColourWithRefreshCloseAndBackTwice() throws Exception {
        CommonActivity browser = openShop("Flipkart");
        assertEquals("https://www.shop-backend.example/site/flipkart", loadedUrl(browser));
        int flipkartBlue = Color.parseColor("#2874F0");
        assertEquals(flipkartBlue, browser.getWindow().getStatusBarColor());
        assertEquals(flipkartBlue, ((ColorDrawable) browser.findViewById(R.id.viewRelativeLayout).getBackground()).getColor());

        RoboMenu menu = new RoboMenu(browser);
        browser.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_refresh));
        assertNotNull(menu.findItem(R.id.action_close_activity));
        browser.onOptionsItemSelected(menu.findItem(R.id.action_refresh));
        assertEquals(1, shadowOf(browser.webView).getReloadInvocations());

        browser.onBackPressed();
        assertEquals(browser.getString(R.string.press_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void whatsAppLinksGoToWhatsAppOnlyWhenInstalledOtherLinksStayInThePage() throws Exception {
        CommonActivity browser = open(pushDealIntent("Deal of the day", DEAL_LINK));
        WebView page = browser.webView;
        assertTrue(browser.webViewClient.shouldOverrideUrlLoading(page, linkTapped("whatsapp://send?text=deal")));
        assertNull(shadowOf(browser).getNextStartedActivity());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(browser.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("whatsapp");
        shadowOf(browser.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        assertTrue(browser.webViewClient.shouldOverrideUrlLoading(page, linkTapped("whatsapp://send?text=deal")));
        Intent sent = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("whatsapp://send?text=deal", sent.getDataString());

        assertTrue(browser.webViewClient.shouldOverrideUrlLoading(page, linkTapped("https://www.shop-backend.example/deal/43")));
        assertEquals("https://www.shop-backend.example/deal/43", loadedUrl(browser));
    }

    @Test
    public void offlineBrowserAsksToReconnectInsteadOfLoading() throws Exception {
        Intent deal = pushDealIntent("Deal of the day", DEAL_LINK);
        goOffline();
        CommonActivity browser = open(deal);
        assertNull(loadedUrl(browser));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
