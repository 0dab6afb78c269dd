package com.bravalia.allinone.onlineshopping.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.game.activity.OnlineGameActivity;
import com.bravalia.allinone.onlineshopping.game.activity.PlayGameActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import e.f.a.a.home.handlers.GameTabFragment;

public class GamesTest extends AppTestBase {

    /** Main screen (games feed cached) -> bottom bar Games -> the catalogue. */
    private OnlineGameActivity openCatalogue() throws Exception {
        MainActivity main = startMain();
        waitFor("games feed cached", () -> prefs().contains("GAMES_DATA_JSON_VALUE"));
        click(main.findViewById(R.id.navigation_games));
        return openNext(main);
    }

    /** Taps the tab at this index and returns its fragment once its banners and grid show (activities started so far are forgotten). */
    private static GameTabFragment openTab(OnlineGameActivity games, int index, int banners) throws Exception {
        click(((TabLayout) games.findViewById(R.id.game_tabs)).getTabAt(index).view);
        GameTabFragment tab = (GameTabFragment) games.pagerAdapter.fragments.get(index);
        waitFor("banners and games of tab " + index, () -> tab.getView() != null && tab.adapter.getCount() == banners
                && grid(tab).getChildCount() == tab.sites.size() && tab.sites.size() > 0);
        drain(games);
        return tab;
    }

    private static RecyclerView grid(GameTabFragment tab) {
        return tab.getView().findViewById(R.id.gamesRecycler);
    }

    private static String name(GameTabFragment tab, int cell) {
        return text(grid(tab).findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.appName));
    }

    @Test
    public void catalogueTabsShowBannersAndTheirGamesAndATapPlaysTheGame() throws Exception {
        OnlineGameActivity games = openCatalogue();
        TabLayout tabs = games.findViewById(R.id.game_tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Sports & Racing", tabs.getTabAt(3).getText().toString());

        GameTabFragment arcade = openTab(games, 1, 3);
        assertTrue(prefs().contains("TOP_GAMES_DATA_JSON"));
        assertEquals(2, arcade.sites.size());
        assertEquals("Bubble Shooter", name(arcade, 0));

        click(grid(arcade).findViewHolderForAdapterPosition(0).itemView);
        Intent play = nextStarted(games);
        assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://www.shop-backend.example/site/games/bubble-shooter", play.getStringExtra("page_link"));
        assertEquals("https://www.shop-backend.example/img/gamezop_bubble_shooter.png", play.getStringExtra("image_link"));
    }

    @Test
    public void playGameShowsTheGameFullScreenWithItsSplash() throws Exception {
        OnlineGameActivity games = openCatalogue();
        GameTabFragment strategy = openTab(games, 0, 3);
        click(grid(strategy).findViewHolderForAdapterPosition(0).itemView);
        PlayGameActivity play = openNext(games);

        assertEquals(play.pageLink, shadowOf(play.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, play.gameImage.getVisibility());
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /** With Chrome and its Custom Tabs service, a game opens in a Custom Tab at the game's link. */
    @Test
    public void withChromeAGameOpensInACustomTab() throws Exception {
        installChrome();
        OnlineGameActivity games = openCatalogue();
        GameTabFragment action = openTab(games, 2, 3);
        click(grid(action).findViewHolderForAdapterPosition(1).itemView);
        Intent tab = nextTab(games);
        assertEquals(Uri.parse("https://www.shop-backend.example/site/games/space-blaster"), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
    }

    /** A banner opens its game; offline a game tap only warns and a game screen shows the no-internet dialog. */
    @Test
    public void bannerOpensItsGameAndOfflineNothingPlays() throws Exception {
        OnlineGameActivity games = openCatalogue();
        GameTabFragment strategy = openTab(games, 0, 3);
        ViewPager banners = strategy.getView().findViewById(R.id.bannerPager);
        click(banners.getChildAt(0).findViewById(R.id.topGamesImage));
        Intent bannerGame = nextStarted(games);
        assertEquals("https://www.shop-backend.example/site/games/ludo-with-friends", bannerGame.getStringExtra("page_link"));

        goOffline();
        drain(games);
        click(grid(strategy).findViewHolderForAdapterPosition(0).itemView);
        assertEquals(context.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(games));

        PlayGameActivity play = open(bannerGame);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.submitDialog));
        assertNull(shadowOf(play.webView).getLastLoadedUrl());
    }

    /** Banners cached under TOP_GAMES_DATA_JSON show at once; the server's answer then replaces the cache. */
    @Test
    public void cachedBannersShowFirstAndTheServerRefreshesTheCache() throws Exception {
        prefs().edit().putString("TOP_GAMES_DATA_JSON", "{\"result\":[{\"bannerlink\":\"https://www.shop-backend.example/site/games/old\","
                + "\"bannerimage\":\"https://www.shop-backend.example/img/old.png\",\"category\":\"Banner\"}]}").apply();
        OnlineGameActivity games = openCatalogue();
        GameTabFragment strategy = openTab(games, 0, 1);
        assertEquals("https://www.shop-backend.example/site/games/old", strategy.banners.get(0).link);
        waitFor("the server's banners cached", () -> prefs().getString("TOP_GAMES_DATA_JSON", "").contains("ludo"));
        assertEquals(1, strategy.banners.size());
    }
}
