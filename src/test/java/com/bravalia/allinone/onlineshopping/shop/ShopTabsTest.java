package com.bravalia.allinone.onlineshopping.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.coupon.fragment.ShopFragment;

public class ShopTabsTest extends AppTestBase {

    /** Taps the tab at this index (0 is Home) and returns its shop list once it shows rows (activities started so far are forgotten). */
    private RecyclerView openTab(MainActivity main, int index, int rows) throws Exception {
        click(main.tabLayout.getTabAt(index).view);
        ShopFragment tab = (ShopFragment) main.adapter.fragments.get(index);
        waitFor("rows of tab " + index, () -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.shopRecycler)).getChildCount() == rows);
        drain(main);
        return tab.getView().findViewById(R.id.shopRecycler);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void travelTabListsItsShopsAndOpensTheTappedSite() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = openTab(main, 4, 4);
        assertEquals("Travel", main.tabLayout.getTabAt(4).getText().toString());
        assertEquals("MakemyTrip", text(list, 0, R.id.commonName));
        ImageView picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commonImage);
        waitFor("the shop's picture", () -> showsServedPicture(picture));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent page = nextStarted(main);
        assertEquals(CommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("MakemyTrip", page.getStringExtra("page_title"));
        assertEquals("https://www.shop-backend.example/site/makemytrip", page.getStringExtra("page_link"));
        assertEquals("makemytrip", page.getStringExtra("img_Name"));
        assertEquals("shop", page.getStringExtra("comes"));
        CommonActivity site = open(page);
        assertEquals("https://www.shop-backend.example/site/makemytrip",
                shadowOf((WebView) site.findViewById(R.id.webViewShow)).getLastLoadedUrl());
    }

    /** Chrome with a Custom Tabs service on the device: the tapped shop opens in a tab of its colour. */
    @Test
    public void withChromeTheShopOpensInACustomTabOfItsColour() throws Exception {
        installChrome();
        MainActivity main = startMain();
        RecyclerView list = openTab(main, 1, 6);
        assertEquals("Amazon", text(list, 0, R.id.commonName));
        assertEquals("Up to 70% off on mobiles and accessories", text(list, 0, R.id.commonDescription));
        click(list.findViewHolderForAdapterPosition(0).itemView);

        Intent tab = nextTab(main);
        assertEquals(Uri.parse("https://www.shop-backend.example/site/amazon"), tab.getData());
        assertEquals(Color.parseColor("#232F3E"), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        // customizeTabs adds the coupons button, which opens the coupons of the shop remembered here
        assertNotNull(tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE));
        assertEquals("Amazon", prefs().getString("shop_Name", null));
    }

    /** The server's t.me record opens the Telegram channel, or Telegram's store page when it is missing. */
    @Test
    public void telegramRecordOpensTelegramOrItsStorePage() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = openTab(main, 1, 6);
        assertEquals("Deals Telegram Channel", text(list, 5, R.id.commonName));
        click(list.findViewHolderForAdapterPosition(5).itemView);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"), store.getData());

        install("org.telegram.messenger", "Telegram");
        click(list.findViewHolderForAdapterPosition(5).itemView);
        Intent channel = shadowOf(main).getNextStartedActivity();
        assertEquals("org.telegram.messenger", channel.getPackage());
        assertEquals(Uri.parse("https://telegram.me/ExampleChannel"), channel.getData());
    }

    /** Records cached under TAB_JSON_DATA show at once; the server's answer then replaces the cache. */
    @Test
    public void cachedRecordsShowFirstAndTheServerRefreshesTheCache() throws Exception {
        prefs().edit().putString("TAB_JSON_DATA", "{\"records\":[" + record("Cached Shop", "shopping") + ","
                + record("Other Tab Shop", "women") + "]}").apply();
        MainActivity main = startMain();
        RecyclerView list = openTab(main, 1, 1);
        assertEquals("Cached Shop", text(list, 0, R.id.commonName));
        waitFor("the server's records cached", () -> prefs().getString("TAB_JSON_DATA", "").contains("Flipkart"));
        assertFalse(prefs().getString("TAB_JSON_DATA", "").contains("Cached Shop"));
    }

    /** Without a network a tab tap shows the no-internet dialog; a row tap only warns. */
    @Test
    public void offlineTabTapShowsTheNoInternetDialog() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = openTab(main, 1, 6);
        goOffline();
        click(main.tabLayout.getTabAt(6).view);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.no_connection_re_connect), shadowOf(dialog).getMessage().toString());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(context.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
    }

    /** The picture the server served replaced the placeholder (a failed load leaves the placeholder). */
    private static boolean showsServedPicture(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shadowOf(bitmap).getCreatedFromResId() != android.R.drawable.ic_menu_gallery && shadowOf(bitmap).getCreatedFromStream() != null;
    }

    private static String record(String name, String category) {
        return "{\"name\":\"" + name + "\",\"image\":\"https://www.shop-backend.example/img/x.png\",\"url\":"
                + "\"https://www.shop-backend.example/site/x\",\"colorcode\":\"#000000\",\"category\":\"" + category
                + "\",\"subcategory\":\"s\",\"extrainfo\":\"e\"}";
    }
}
