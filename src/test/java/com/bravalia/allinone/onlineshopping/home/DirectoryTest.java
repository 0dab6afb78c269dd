package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.FinanceActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.MoreCategoryActivity;
import com.bravalia.allinone.onlineshopping.activity.MoreFinanceAppActivity;
import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.coupon.fragment.WebFragment;

/** The category, finance/jobs/entertainment and grouped-web directories behind the Home tab. */
public class DirectoryTest extends HomeTestBase {

    private MainActivity homeWithSiteLists() throws Exception {
        MainActivity main = startMain();
        waitFor("site lists", () -> prefs().contains("CATEGORIES_DATA_JSON_VALUE") && prefs().contains("HOME_CATEGORY_DATA_JSON")
                && prefs().contains("FINANCE_JSON_DATA") && prefs().contains("DEALS_COUNT")
                && home(main).categories.size() > 0 && home(main).homeCategories.size() > 0);
        settle(200);
        return main;
    }

    private static void clickRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        click(list.getLayoutManager().findViewByPosition(position));
    }

    private static String rows(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.append(i == 0 ? "" : ",").append(rowText(list, i));
        return names.toString();
    }

    @Test
    public void categoryTileListsItsSitesAndOpensOne() throws Exception {
        MainActivity main = homeWithSiteLists();
        tap(list(main, R.id.categoryRecycler), 0);
        Intent tile = nextStarted(main);
        assertEquals(MoreCategoryActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("Fashion", tile.getStringExtra("CAT_NAME"));
        assertEquals("fashion", tile.getStringExtra("CAT_CODE"));
        assertEquals("TOP_CAT", tile.getStringExtra("CAT_TYPE"));
        MoreCategoryActivity sites = enter(tile);
        assertEquals("Fashion", sites.getSupportActionBar().getTitle());
        assertEquals("Myntra,Ajio,Limeroad", rows(list(sites, R.id.moreCatRecyclerView)));
        clickRow(list(sites, R.id.moreCatRecyclerView), 1);
        assertEquals("https://www.shop-backend.example/site/ajio", openedPage(sites));

        // The home-category tiles read their own site list.
        tap(list(main, R.id.homeCategoryRecycler), 0);
        MoreCategoryActivity cabs = enter(main);
        assertEquals("HOME_CAT", cabs.getIntent().getStringExtra("CAT_TYPE"));
        assertEquals("Uber,Ola", rows(list(cabs, R.id.moreCatRecyclerView)));
    }

    @Test
    public void categorySitesOpenAmazonOutsideAndTelegramLinksInTelegram() throws Exception {
        MainActivity main = homeWithSiteLists();
        tap(list(main, R.id.categoryRecycler), 1);
        MoreCategoryActivity sites = enter(main);
        RecyclerView list = list(sites, R.id.moreCatRecyclerView);
        assertEquals("Amazon,Flipkart,Croma,Gadget Deals", rows(list));

        clickRow(list, 0);
        Intent amazon = onlyStarted(sites);
        assertEquals(Intent.ACTION_VIEW, amazon.getAction());
        assertEquals("https://www.amazon.in/electronics", amazon.getDataString());
        assertEquals(null, amazon.getComponent());

        clickRow(list, 3);
        assertEquals("https://play.google.com/store/apps/details?id=org.telegram.messenger", onlyStarted(sites).getDataString());
        install("org.telegram.messenger", "Telegram");
        clickRow(list, 3);
        Intent channel = onlyStarted(sites);
        assertEquals("org.telegram.messenger", channel.getPackage());
        assertEquals("https://telegram.me/example_deals_channel", channel.getDataString());

        goOffline();
        clickRow(list, 1);
        assertSaysOffline(sites);
    }

    @Test
    public void financeCategoriesLeadToTheirSites() throws Exception {
        MainActivity main = homeWithSiteLists();
        clickHome(main, R.id.financeLayout);
        FinanceActivity finance = enter(main);
        RecyclerView categories = list(finance, R.id.financeRecyclerView);
        waitFor("finance categories", () -> categories.getAdapter().getItemCount() == 5);
        assertEquals("Banking,Loans,Insurance,Mutual Funds,Payments & Wallets", rows(categories));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getString("FINANCECAT_JSON_VALUE", "").contains("Mutual Funds"));

        tap(categories, 0);
        MoreFinanceAppActivity banking = enter(finance);
        assertEquals("Banking", banking.getSupportActionBar().getTitle());
        RecyclerView sites = list(banking, R.id.moreCatRecyclerView);
        assertEquals("SBI Online,HDFC Bank,ICICI Bank", rows(sites));
        clickRow(sites, 0);
        assertEquals("https://www.shop-backend.example/site/sbi", openedPage(banking));
    }

    @Test
    public void jobsAndEntertainmentButtonsOpenTheirDirectories() throws Exception {
        MainActivity main = homeWithSiteLists();
        clickHome(main, R.id.jobsLayout);
        MoreFinanceAppActivity jobs = enter(main);
        assertEquals("Jobs", jobs.getSupportActionBar().getTitle());
        assertEquals(3, list(jobs, R.id.moreCatRecyclerView).getAdapter().getItemCount());

        clickHome(main, R.id.entertainmentLayout);
        MoreFinanceAppActivity fun = enter(main);
        assertEquals("Entertainment", fun.getSupportActionBar().getTitle());
        assertEquals(3, list(fun, R.id.moreCatRecyclerView).getAdapter().getItemCount());
        goOffline();
        clickRow(list(fun, R.id.moreCatRecyclerView), 0);
        assertSaysOffline(fun);
    }

    @Test
    public void cachedFinanceCategoriesShowAndAreRefreshed() throws Exception {
        MainActivity main = homeWithSiteLists();
        // An older list, cached by an earlier visit.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("FINANCECAT_JSON_VALUE", "[{\"category_name\":\"Banking\"}]").commit();
        clickHome(main, R.id.financeLayout);
        FinanceActivity finance = enter(main);
        assertEquals("Banking", rows(list(finance, R.id.financeRecyclerView)));
        waitFor("refreshed cache", () -> PreferenceManager.getDefaultSharedPreferences(context)
                .getString("FINANCECAT_JSON_VALUE", "").contains("Mutual Funds"));
    }

    @Test
    public void financeWithoutNetworkOrCacheAsksForTheNetwork() throws Exception {
        MainActivity main = startMain();
        goOffline();
        clickHome(main, R.id.financeLayout);
        FinanceActivity finance = enter(main);
        assertEquals(0, list(finance, R.id.financeRecyclerView).getAdapter().getItemCount());
        android.app.Dialog noNetwork = ShadowDialog.getLatestDialog();
        assertTrue(noNetwork.isShowing());
        assertTrue(noNetwork.findViewById(R.id.submitDialog) != null);
    }

    @Test
    public void groupButtonsBrowseTheirSitesAndBackWalksTheHistory() throws Exception {
        MainActivity main = homeWithSiteLists();
        clickHome(main, R.id.dealsLayout);
        Intent deals = nextStarted(main);
        assertEquals("Deals", deals.getStringExtra("titlename"));
        SocialGroupActivity group = enter(deals);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, group.pagerAdapter.getCount());
        assertEquals("Coupon Deals", group.pagerAdapter.getPageTitle(0));
        assertEquals("Loot Deals", group.pagerAdapter.getPageTitle(2));
        assertEquals(0, group.viewPager.getCurrentItem());
        WebFragment page = group.pagerAdapter.getItem(0);
        assertEquals("https://www.shop-backend.example/site/coupondeals", shadowOf(page.webView).getLastLoadedUrl());

        // The user follows a link; back returns to the site's first page, then asks once more, then leaves.
        shadowOf(page.webView).pushEntryToHistory("https://www.shop-backend.example/site/coupondeals");
        shadowOf(page.webView).pushEntryToHistory("https://www.shop-backend.example/site/coupondeals/today");
        group.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(group.isFinishing());
        group.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(group.isFinishing());
        group.onBackPressed();
        assertTrue(group.isFinishing());

        clickHome(main, R.id.foodLayout);
        SocialGroupActivity food = enter(main);
        assertEquals(4, food.pagerAdapter.getCount());
        swipeTo(food, 3);
        assertEquals("Food", food.getIntent().getStringExtra("titlename"));
    }

    private static void swipeTo(SocialGroupActivity group, int page) {
        group.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, group.viewPager.getCurrentItem());
        assertTrue(shadowOf(group.pagerAdapter.getItem(page).webView).getLastLoadedUrl() != null);
    }
}
