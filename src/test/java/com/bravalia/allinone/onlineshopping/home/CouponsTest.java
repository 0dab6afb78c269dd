package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CouponDealActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;

import app.coupon.fragment.CouponFragment;
import app.coupon.fragment.CouponFragment2;

/**
 * The Coupons and Deals tabs for the shop a Custom Tab shows. A browser is put on the
 * device that answers the Custom Tabs service, so a shop tap opens a Custom Tab with the app's
 * "Coupons and deals" button; the test then does what the browser does when that button is tapped.
 */
public class CouponsTest extends HomeTestBase {

    /** Taps a shop on the Shopping tab and opens what the Custom Tab's "Coupons and deals" button starts. */
    private CouponDealActivity couponsForShop(int shop) throws Exception {
        installChrome();
        MainActivity main = startMain();
        main.viewPager.setCurrentItem(1);
        RecyclerView shops = main.viewPager.findViewById(R.id.shopRecycler);
        waitFor("shops", () -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);
        settle(200);
        click(shops.getLayoutManager().findViewByPosition(shop));
        Intent tab = onlyStarted(main);
        assertEquals("com.android.chrome", tab.getPackage());
        Bundle button = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertNotNull("no action button on the Custom Tab", button);
        PendingIntent coupons = button.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        return enter(shadowOf(coupons).getSavedIntent());
    }

    @Test
    public void couponsWithACodeAndDealsWithoutForTheShopShown() throws Exception {
        CouponDealActivity coupons = couponsForShop(0);
        assertEquals("Amazon", prefs().getString("shop_Name", null));
        ListView codes = fragment(coupons, CouponFragment.class).requireView().findViewById(R.id.listView);
        waitFor("coupons", () -> codes.getAdapter().getCount() == 1);
        assertEquals("SBI10", text(row(codes, 0), R.id.couponCode));
        assertEquals("Flat 10% off on SBI credit cards on electronics", text(row(codes, 0), R.id.commonDescription));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse("the code was copied without a tap", clipboard.hasPrimaryClip());
        click(row(codes, 0));
        assertEquals("SBI10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ListView deals = fragment(coupons, CouponFragment2.class).requireView().findViewById(R.id.listView);
        waitFor("deals", () -> deals.getAdapter().getCount() == 1);
        assertEquals("Deal of the day: up to 60% off on kitchen appliances", text(row(deals, 0), R.id.dealCategory));
    }

    @Test
    public void aShopWithoutCouponsSaysSo() throws Exception {
        // Snapdeal, the third shop of the tab, has nothing in the feed.
        CouponDealActivity coupons = couponsForShop(2);
        CouponFragment codes = fragment(coupons, CouponFragment.class);
        waitFor("feed cached", () -> prefs().contains("COUPONS_JSON_VALUE"));
        settle(200);
        assertEquals(0, ((ListView) codes.requireView().findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, codes.requireView().findViewById(R.id.no_coupon).getVisibility());
    }
}
