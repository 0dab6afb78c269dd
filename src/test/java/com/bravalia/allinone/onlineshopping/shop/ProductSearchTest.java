package com.bravalia.allinone.onlineshopping.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.ItemSearchActivity;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.coupon.fragment.WebFragment;

public class ProductSearchTest extends AppTestBase {

    private MainActivity startWithSitesCached() throws Exception {
        MainActivity main = startMain();
        waitFor("web-search sites cached", () -> prefs().contains("WEB_SEARCH_JSON_VALUE"));
        return main;
    }

    /** The options menu's Search item and the search screen it opens. */
    private static SearchActivity openSearch(MainActivity main) throws ClassNotFoundException {
        shadowOf(main).clickMenuItem(R.id.searchItem);
        return openNext(main);
    }

    /** Types text into a search bar one key at a time, as the keyboard does. */
    private static void type(AutoCompleteTextView bar, String text) {
        for (char c : text.toCharArray()) bar.append(String.valueOf(c));
    }

    private static boolean shows(AutoCompleteTextView bar, String entry) {
        ListAdapter list = bar.getAdapter();
        for (int i = 0; list != null && i < list.getCount(); i++) if (entry.equals(list.getItem(i))) return true;
        return false;
    }

    @Test
    public void menuSearchSuggestsAndComparesThePickInEveryShop() throws Exception {
        MainActivity main = startWithSitesCached();
        SearchActivity search = openSearch(main);

        type(search.searchBar, "samsung g");
        waitFor("suggestions", () -> shows(search.searchBar, "samsung galaxy s20"));
        int pick = search.suggestions.indexOf("samsung galaxy s20");
        search.searchBar.getOnItemClickListener().onItemClick(null, null, pick, pick);

        Intent next = nextStarted(search);
        assertEquals("samsung galaxy s20", next.getStringExtra("search_product"));
        ItemSearchActivity results = open(next);
        settle(300);
        assertEquals(6, results.pagerAdapter.getCount());
        assertEquals("Amazon", results.pagerAdapter.getPageTitle(0));
        WebFragment flipkart = results.pagerAdapter.getItem(1);
        assertEquals("https://www.shop-backend.example/site/flipkart/search?q=samsung galaxy s20&affid=allinoneshop",
                shadowOf(flipkart.webView).getLastLoadedUrl());
        assertEquals("samsung galaxy s20", results.searchBar.getText().toString());
    }

    @Test
    public void aTapInTheFilteredDropDownSearchesTheRowShown() throws Exception {
        SearchActivity search = openSearch(startWithSitesCached());
        type(search.searchBar, "samsung");
        waitFor("suggestions", () -> shows(search.searchBar, "samsung tv 43 inch"));
        settle(300);
        ArrayAdapter<?> dropDown = (ArrayAdapter<?>) search.searchBar.getAdapter();
        dropDown.getFilter().filter("samsung t");
        waitFor("the drop-down filtered", () -> dropDown.getCount() == 1);
        search.searchBar.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("samsung tv 43 inch", nextStarted(search).getStringExtra("search_product"));
    }

    /** On the results screen, typing fetches the server's product suggestions (SuggestionFetchTask). */
    @Test
    public void typingOnResultsFetchesTheServersProductSuggestions() throws Exception {
        MainActivity main = startWithSitesCached();
        SearchActivity search = openSearch(main);
        click(search.findViewById(R.id.btnNokia));
        ItemSearchActivity results = openNext(search);
        assertEquals("Nokia", results.searchBar.getText().toString());

        results.searchBar.getText().clear();
        type(results.searchBar, "boAt S");
        // each key fetches for the text with it, so "boAt S" leaves only the speaker
        waitFor("product suggestions", () -> shows(results.searchBar, "boAt Stone 650 Bluetooth Speaker")
                && results.searchBar.getAdapter().getCount() == 1);
    }

    /** Home's Search and the drawer's Compare Price open the search screen; a brand button searches it. */
    @Test
    public void homeSearchAndDrawerCompareOpenSearchAndABrandButtonSearchesIt() throws Exception {
        MainActivity main = startWithSitesCached();
        main.mExpandableListView.performItemClick(null, 2, 0);
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(main.findViewById(R.id.searchLayout));
        SearchActivity search = openNext(main);
        click(search.findViewById(R.id.btnSamsung));
        assertEquals("Samsung", search.searchBar.getText().toString());
        assertEquals("Samsung", nextStarted(search).getStringExtra("search_product"));
    }

    /** An empty query is refused with its message; the menu item waits for the sites and needs a network. */
    @Test
    public void emptyQueryAndUncachedOrOfflineMenuSearchAreRefused() throws Exception {
        MainActivity main = startWithSitesCached();
        SearchActivity search = openSearch(main);
        click(search.findViewById(R.id.searchBtn));
        assertEquals(context.getString(R.string.first_input_products), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(search));

        prefs().edit().remove("WEB_SEARCH_JSON_VALUE").apply();
        shadowOf(main).clickMenuItem(R.id.searchItem);
        assertEquals(context.getString(R.string.records_are_empty), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
        waitFor("sites fetched again", () -> prefs().contains("WEB_SEARCH_JSON_VALUE"));

        goOffline();
        shadowOf(main).clickMenuItem(R.id.searchItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.submitDialog));
        assertNull(nextStarted(main));
    }
}
