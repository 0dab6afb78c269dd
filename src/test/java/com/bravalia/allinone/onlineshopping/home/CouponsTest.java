package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CouponDealActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.coupon.fragment.CouponFragment;
import app.coupon.fragment.CouponFragment2;

/**
^ * Jobs 16 and 17 (first part): the Coupons and Deals tabs for the shop a Custom Tab shows. A browser is put on the
 * device that answers the Custom Tabs service, so a shop tap opens a Custom Tab with the app's
 * "Coupons and deals" button; the test then does what the browser does when that button is tapped.
 */
public class CouponsTest extends HomeTestBase {

    /** The browser side of a Custom Tabs connection: accepts every session. */
    static class BrowserService extends CustomTabsService {
        @Override protected boolean warmup(long flags) { return true; }
        @Override protected boolean newSession(CustomTabsSessionToken token) { return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken t, Uri u, Bundle b, List<Bundle> l) { return true; }
        @Override protected Bundle extraCommand(String c, Bundle b) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken t, Bundle b) { return false; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken t, Uri u) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken t, String m, Bundle b) { return RESULT_FAILURE_DISALLOWED; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken t, int r, Uri u, Bundle b) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken t, Uri u, int p, Bundle b) { return false; }
    }

    private void installChromeWithCustomTabs() {
        install("com.android.chrome", "Chrome");
        ComponentName browser = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, view);
        ComponentName service = new ComponentName("com.android.chrome", "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                new BrowserService().onBind(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)));
    }

    /** Taps a shop on the Shopping tab and opens what the Custom Tab's "Coupons and deals" button starts. */
    private CouponDealActivity couponsForShop(int shop) throws Exception {
        installChromeWithCustomTabs();
        MainActivity main = startMain();
        main.viewPager.setCurrentItem(1);
        RecyclerView shops = main.viewPager.findViewById(R.id.shopRecycler);
        waitFor("shops", () -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);
        settle(200);
        started(main);
        click(shops.getLayoutManager().findViewByPosition(shop));
        Intent tab = onlyStarted(main);
        assertEquals("com.android.chrome", tab.getPackage());
        Bundle button = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertNotNull("no action button on the Custom Tab", button);
        PendingIntent coupons = button.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        return enter(shadowOf(coupons).getSavedIntent());
    }

    private static <T extends Fragment> T tab(CouponDealActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(ListView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsWithACodeAndDealsWithoutForTheShopShown() throws Exception {
        CouponDealActivity coupons = couponsForShop(0);
        assertEquals("Amazon", prefs().getString("shop_Name", null));
        ListView codes = tab(coupons, CouponFragment.class).requireView().findViewById(R.id.listView);
        waitFor("coupons", () -> codes.getAdapter().getCount() == 1);
        assertEquals("SBI10", text(codes, 0, R.id.couponCode));
        assertEquals("Flat 10% off on SBI credit cards on electronics", text(codes, 0, R.id.commonDescription));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SBI10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ListView deals = tab(coupons, CouponFragment2.class).requireView().findViewById(R.id.listView);
        waitFor("deals", () -> deals.getAdapter().getCount() == 1);
        assertEquals("Deal of the day: up to 60% off on kitchen appliances", text(deals, 0, R.id.dealCategory));
    }

    @Test
    public void aShopWithoutCouponsSaysSo() throws Exception {
        // Snapdeal, the third shop of the tab, has nothing in the feed.
        CouponDealActivity coupons = couponsForShop(2);
        CouponFragment codes = tab(coupons, CouponFragment.class);
        waitFor("feed cached", () -> prefs().contains("COUPONS_JSON_VALUE"));
        settle(200);
        assertEquals(0, ((ListView) codes.requireView().findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, codes.requireView().findViewById(R.id.no_coupon).getVisibility());
    }
}
