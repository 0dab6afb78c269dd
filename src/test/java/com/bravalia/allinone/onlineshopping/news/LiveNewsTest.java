package com.bravalia.allinone.onlineshopping.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.news.activity.NewsActivity;
import com.bravalia.allinone.onlineshopping.news.activity.PlayNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Live TV news: the Live TV tab's channels and PlayNewsActivity playing one. */
public class LiveNewsTest extends AppTestBase {
    private static final String NDTV_LINK = "https://www.shop-backend.example/live/ndtv24x7/manifest.mpd";
    private static final String DD_LINK = "https://www.shop-backend.example/live/ddnews/index.m3u8";

    /** News in the bottom bar, Hindi in the language dialog, the Live TV tab, and a tap on the channel of that row. */
    private Intent playChannel(int row, String name) throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_news));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        NewsActivity news = openNext(main);
        // the Top News tab refreshes the channel cache the Live TV tab lists
        waitFor("live channel cache", () -> prefs().contains("LIVE_NEWS_JSON_DATA"));
        ((ViewPager) news.findViewById(R.id.news_viewpager)).setCurrentItem(6, false);
        RecyclerView channels = news.pagerAdapter.fragments.get(6).requireView().findViewById(R.id.liveNewsList);
        waitFor("channels listed", () -> channels.getChildCount() == 4);
        assertEquals(name, text(channels.getChildAt(row).findViewById(R.id.appName)));
        click(channels.getChildAt(row));
        return nextStarted(news);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void liveChannelPlaysWithOrientationLoaderCountdownAndClose() throws Exception {
        Intent play = playChannel(1, "NDTV 24x7 Live");
        assertEquals(PlayNewsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("NDTV 24x7 Live", play.getStringExtra("live_name"));
        assertEquals(NDTV_LINK, play.getStringExtra("live_link"));

        PlayNewsActivity player = Robolectric.buildActivity(PlayNewsActivity.class, play).setup().get();
        assertEquals("NDTV 24x7 Live", text(player.findViewById(R.id.liveTitle)));
        assertEquals(NDTV_LINK, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.player.getPlayWhenReady());

        View loader = player.findViewById(R.id.videoLoader);
        View show = player.findViewById(R.id.showVideoButton);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
        idleFor(9_000);
        assertEquals(View.VISIBLE, loader.getVisibility());
        idleFor(1_100);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());

        click(show);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
        click(player.findViewById(R.id.hideVideoButton));
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());

        View landscape = player.findViewById(R.id.landscapeButton);
        View portrait = player.findViewById(R.id.portraitButton);
        click(landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, landscape.getVisibility());
        assertEquals(View.VISIBLE, portrait.getVisibility());
        click(portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, landscape.getVisibility());
        assertEquals(View.GONE, portrait.getVisibility());

        click(player.findViewById(R.id.closeButton));
        assertTrue(player.isFinishing());
    }

    @Test
    public void anHlsChannelOpensThePlayerOnItsStream() throws Exception {
        PlayNewsActivity player = Robolectric.buildActivity(PlayNewsActivity.class, playChannel(3, "DD News Live")).setup().get();
        assertEquals("DD News Live", text(player.findViewById(R.id.liveTitle)));
        assertEquals(DD_LINK, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(player.isFinishing());
    }

    @Test
    public void aChannelThatCannotBePlayedShowsAMessageAndTheScreenStays() throws Exception {
        PlayNewsActivity player = Robolectric.buildActivity(PlayNewsActivity.class, playChannel(1, "NDTV 24x7 Live")).setup().get();
        String message = player.getString(R.string.news_live_error);
        long end = System.currentTimeMillis() + 20_000;
        while (!message.equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("no playback error reported", System.currentTimeMillis() < end);
            idleFor(1_000);
            Thread.sleep(50);
        }
        assertEquals(View.INVISIBLE, player.findViewById(R.id.liveProgressBar).getVisibility());
        assertFalse(player.isFinishing());
    }
}
