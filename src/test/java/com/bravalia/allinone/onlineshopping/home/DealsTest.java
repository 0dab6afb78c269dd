package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;
import com.bravalia.allinone.onlineshopping.activity.DealsOffersActivity;
import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Deals of the day, all offers and the live sale, opened from the Home tab. */
public class DealsTest extends HomeTestBase {

    @Test
    public void dealsOfTheDayListBannersAndOpenOne() throws Exception {
        DealsOfDayActivity deals = openFromHome(R.id.dealsOfDayLayout);
        ListView list = deals.findViewById(R.id.dealsListView);
        waitFor("deal banners", () -> list.getAdapter().getCount() == 4);
        assertTrue(prefs().getString("DEALS_OFFERS_JSON_VALUE", "").contains("dod_watches"));
        assertEquals(View.GONE, deals.findViewById(R.id.loadingView).getVisibility());

        tapItem(list, 1);
        assertEquals("https://www.shop-backend.example/site/deals/today/headphones", openedPage(deals));
    }

    @Test
    public void offlineDealsOfTheDayComeFromTheCacheOrNotAtAll() throws Exception {
        MainActivity main = startMain();
        goOffline();
        clickHome(main, R.id.dealsOfDayLayout);
        DealsOfDayActivity none = enter(main);
        assertEquals(0, ((ListView) none.findViewById(R.id.dealsListView)).getAdapter().getCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        clickHome(main, R.id.dealsOfDayLayout);
        DealsOfDayActivity online = enter(main);
        waitFor("deal banners", () -> ((ListView) online.findViewById(R.id.dealsListView)).getAdapter().getCount() == 4);

        goOffline();
        clickHome(main, R.id.dealsOfDayLayout);
        DealsOfDayActivity cached = enter(main);
        ListView list = cached.findViewById(R.id.dealsListView);
        assertEquals(4, list.getAdapter().getCount());
        tapItem(list, 0);
        assertSaysOffline(cached);
    }

    @Test
    public void allOffersListEveryCouponAndOpenTheStore() throws Exception {
        DealsOffersActivity offers = openFromHome(R.id.allCouponsLayout);
        ListView list = offers.findViewById(R.id.listView);
        waitFor("offers", () -> list.getAdapter().getCount() == 14);
        assertTrue(prefs().getString("OFFERS_JSON_VALUE", "").contains("NMS25"));
        View first = row(list, 0);
        assertEquals("Amazon", text(first, R.id.commonName));
        assertEquals("SBI10", text(first, R.id.couponCode));
        assertEquals("Not Required", text(row(list, 1), R.id.couponCode));

        tapItem(list, 2);
        assertEquals("https://www.shop-backend.example/site/flipkart/offers", openedPage(offers));
    }

    @Test
    public void cachedOffersShowAndAreRefreshed() throws Exception {
        MainActivity main = startMain();
        // An older list, cached by an earlier visit.
        prefs().edit().putString("OFFERS_JSON_VALUE", "[{\"offer_id\":\"22\",\"offer_name\":\"Myntra\",\"coupon_title\":\"Old sale\","
                + "\"coupon_code\":\"OLD10\",\"store_image\":\"https://www.shop-backend.example/img/store_myntra.png\","
                + "\"store_link\":\"https://www.shop-backend.example/site/myntra\"}]").commit();
        clickHome(main, R.id.allCouponsLayout);
        DealsOffersActivity offers = enter(main);
        ListView list = offers.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("OLD10", text(row(list, 0), R.id.couponCode));
        waitFor("refreshed cache", () -> prefs().getString("OFFERS_JSON_VALUE", "").contains("NMS25"));
    }

    @Test
    public void liveSaleListsProductsAndSharesOne() throws Exception {
        FlipLiveSaleActivity sale = openFromHome(R.id.flipLiveSaleLayout);
        ListView list = sale.findViewById(R.id.productListView);
        waitFor("products", () -> list.getAdapter().getCount() == 4);
        assertTrue(prefs().getString("PRODUCT_JSON_VALUE", "").contains("allOffersList"));
        View first = row(list, 0);
        assertEquals("Mobiles", text(first, R.id.productName));
        assertEquals("From Rs. 6,999", text(first, R.id.productTitle));

        click(first.findViewById(R.id.shareProduct));
        Intent chooser = onlyStarted(sale);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.shop-backend.example/site/flipkart/offers/mobiles", send.getStringExtra(Intent.EXTRA_TEXT));

        tapItem(list, 1);
        assertEquals("https://www.shop-backend.example/site/flipkart/offers/tvs", openedPage(sale));
    }

    @Test
    public void liveSaleNeedsTheNetwork() throws Exception {
        MainActivity main = startMain();
        goOffline();
        clickHome(main, R.id.flipLiveSaleLayout);
        assertSaysOffline(main);
    }
}
