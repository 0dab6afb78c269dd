package com.bravalia.allinone.onlineshopping.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.model.ShareInfo;
import app.news.feed.WebNewsFragment;

/** The news reader: the bottom bar's News item, the language dialog, the feed tabs, ads and articles. */
public class NewsReaderTest extends AppTestBase {
    private static final int ENGLISH = 1, TAMIL = 2;

    /** Chooses a row of the language dialog on screen and presses OK. */
    private static void chooseLanguage(int row) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, row, row);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The bottom bar's News item, a language in its dialog, and the reader that OK starts. */
    private NewsActivity openNews(MainActivity main, int language) throws Exception {
        click(main.findViewById(R.id.navigation_news));
        chooseLanguage(language);
        return openNext(main);
    }

    private static void showTab(NewsActivity news, int tab) {
        ((ViewPager) news.findViewById(R.id.news_viewpager)).setCurrentItem(tab, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ListView list(NewsActivity news, int tab) {
        return news.pagerAdapter.fragments.get(tab).requireView().findViewById(R.id.newsListView);
    }

    /** The source line of every row the tab lists. */
    private static Set<String> sources(ListView list) {
        Set<String> shown = new HashSet<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.newsSource)).getText().toString());
        }
        return shown;
    }

    private static int rowTitled(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ShareInfo) list.getAdapter().getItem(i)).name.equals(title)) return i;
        }
        throw new AssertionError("no row " + title);
    }

    private static void clickRow(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The page the web view laid over the tabs shows, or null when none is open. */
    private static String webPage(NewsActivity news) {
        Fragment top = news.getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(top instanceof WebNewsFragment)) return null;
        WebView web = top.requireView().findViewById(R.id.webNewsView);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void chosenLanguageDecidesEveryTabsFeedsWhichAreCachedAndArticlesOpenInTheWebView() throws Exception {
        NewsActivity news = openNews(startMain(), ENGLISH);
        assertEquals("English", prefs().getString("NEWS_LANG", null));

        // tab, the English feeds of its section (stand-in data), the keys its handlers cache under
        String[][] tabs = {
                {"0", "Times of India,NDTV", "TOP_NEWS_JSON_VALUE", "NEWS_DATA_JSON_VALUE0"},
                {"1", "The Hindu", "INDIA_JSON_VALUE", "INDIA_NEWS_DATA_JSON_VALUE0"},
                {"2", "BBC News", "WORLD_JSON_VALUE", "WORLD_NEWS_DATA_JSON_VALUE0"},
                {"3", "ESPNcricinfo", "SPORTS_JSON_VALUE", "SPORTS_NEWS_DATA_JSON_VALUE0"},
                {"4", "NDTV Videos", "VIDEO_JSON_VALUE", "VIDEO_NEWS_DATA_JSON_VALUE0"},
                {"5", "Bollywood Hungama", "ENTERTAINMENT_JSON_VALUE", "ENTERTAIMENT_NEWS_DATA_JSON_VALUE0"},
        };
        for (String[] tab : tabs) {
            showTab(news, Integer.parseInt(tab[0]));
            ListView list = list(news, Integer.parseInt(tab[0]));
            Set<String> feeds = new HashSet<>(Arrays.asList(tab[1].split(",")));
            waitFor("tab " + tab[0] + " rows", () -> sources(list).equals(feeds) && prefs().contains(tab[3]));
            assertTrue(tab[2], prefs().contains(tab[2]));
        }

        showTab(news, 0);
        ListView top = list(news, 0);
        clickRow(top, rowTitled(top, "Sensex closes 300 points higher as banking shares rally"));
        assertEquals("https://www.shop-backend.example/site/news/timesofindia/top-2", webPage(news));
    }

    @Test
    public void tamilTopNewsCachesUnderTamilKeysAndTheHouseAdAndTamilSitesOpenTheirLinks() throws Exception {
        NewsActivity news = openNews(startMain(), TAMIL);
        ListView top = list(news, 0);
        waitFor("Tamil top news", () -> sources(top).equals(Set.of("Dinamalar")) && prefs().contains("TAMIL_NEWS_DATA_JSON_VALUE0"));
        assertTrue(prefs().contains("TOP_NEWS_TAMIL_JSON_VALUE"));
        assertFalse(prefs().contains("TOP_NEWS_JSON_VALUE"));

        View ad = news.pagerAdapter.fragments.get(0).requireView().findViewById(R.id.adCard);
        waitFor("house ad", () -> ad.getVisibility() == View.VISIBLE);
        assertEquals("All Coupons in One Place", text(ad.findViewById(R.id.adTitle)));
        assertEquals("Flat discounts and cashback from 200+ stores, updated every hour.",
                text(ad.findViewById(R.id.adDescription)));
        click(ad);
        assertEquals("https://www.shop-backend.example/site/coupons", webPage(news));
        news.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(webPage(news));

        showTab(news, 7);
        RecyclerView sites = news.pagerAdapter.fragments.get(7).requireView().findViewById(R.id.webNewsList);
        waitFor("Tamil news sites", () -> sites.getChildCount() == 2);
        TextView second = sites.getChildAt(1).findViewById(R.id.appName);
        assertEquals("Dinamani", second.getText().toString());
        click(sites.getChildAt(1));
        assertEquals("https://www.shop-backend.example/site/dinamani", webPage(news));
    }

    @Test
    public void offlineTheCachedItemsShowAndArticlesAreRefused() throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_news));
        chooseLanguage(ENGLISH);
        ActivityController<NewsActivity> online = Robolectric.buildActivity(NewsActivity.class, nextStarted(main)).setup();
        ListView first = list(online.get(), 0);
        waitFor("top news", () -> sources(first).equals(Set.of("Times of India", "NDTV")));
        online.get().onBackPressed();
        online.pause().stop().destroy();

        goOffline();
        NewsActivity news = openNews(main, ENGLISH);
        ListView top = list(news, 0);
        assertEquals(Set.of("Times of India", "NDTV"), sources(top));
        clickRow(top, 0);
        assertEquals(news.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(webPage(news));
    }

    @Test
    public void aReaderFlagLeftByAnEarlierProcessIsClearedWhenTheAppStarts() throws Exception {
        // that process ended with the reader open, so the reader's onDestroy never cleared it
        prefs().edit().putBoolean("CALL_CHECK", true).commit();
        ((Application) context).onCreate();
        openNews(startMain(), ENGLISH);
    }

    @Test
    public void languageChangedInsideTheReaderShowsWhenTheTabIsVisitedAgain() throws Exception {
        MainActivity main = startMain();
        NewsActivity news = openNews(main, ENGLISH);
        ListView top = list(news, 0);
        waitFor("English top news", () -> sources(top).equals(Set.of("Times of India", "NDTV")));

        shadowOf(news).clickMenuItem(R.id.action_news_language);
        assertEquals(ENGLISH, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        chooseLanguage(TAMIL);
        assertEquals("Swap Tabs for reflect News Language change.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(news));
        assertEquals("Tamil", prefs().getString("NEWS_LANG", null));
        assertEquals(Set.of("Times of India", "NDTV"), sources(top));

        showTab(news, 1);
        showTab(news, 0);
        waitFor("Tamil top news", () -> sources(top).equals(Set.of("Dinamalar")));
    }
}
