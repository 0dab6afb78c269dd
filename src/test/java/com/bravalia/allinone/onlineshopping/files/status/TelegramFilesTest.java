package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.TelegramActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.video.ui2.EmptyVideoFragment;
import app.video.ui2.ItemListFragment;
import app.video.ui2.VideoListFragment;
import app.video.ui2.VideoPagerFragment;
import app.video.ui2.VideoPlayerFragment;

public class TelegramFilesTest extends FilesHubTestBase {
    @Test
    public void telegram() throws Exception {
        File img = storageFile("Telegram/Telegram Images/t1.jpg", "t1");
        File vid = storageFile("Telegram/Telegram Video/t1.mp4", "v");
        File doc = storageFile("Telegram/Telegram Documents/t1.pdf", "d");
        installShareTarget();
        install("org.telegram.messenger");
        FilesActivity hub = openFilesHub();
        tapFileTile(hub, 6);
        TelegramActivity tg = openNext(hub);
        settle(200);
        ItemListFragment images = fragment(tg, ItemListFragment.class);
        GridView grid = images.binding.imageGrid;
        System.err.println("IMAGES " + grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle(200);
        VideoPagerFragment pager = fragment(tg, VideoPagerFragment.class);
        System.err.println("PAGER " + pager);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        Intent share = started(tg);
        System.err.println("SHARE " + share + " " + (share == null ? null : share.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(pager.binding.fabMenu.fabDelete);
        System.err.println("DELETE " + img.exists() + " " + ShadowToast.getTextOfLatestToast() + " pager " + fragment(tg, VideoPagerFragment.class));
        try { waitFor("refresh", () -> grid.getAdapter().getCount() == 0); System.err.println("REFRESH ARRIVED"); }
        catch (AssertionError e) { System.err.println("REFRESH NOT ARRIVED " + grid.getAdapter().getCount()); }

        EmptyVideoFragment videos = fragment(tg, EmptyVideoFragment.class);
        GridView vgrid = videos.binding.videoGrid;
        System.err.println("VIDEOS " + vgrid.getAdapter().getCount());
        storageFile("Telegram/Telegram Video/t2.mp4", "v2");
        try { waitFor("new video", () -> vgrid.getAdapter().getCount() == 2); System.err.println("NEWVIDEO ARRIVED"); }
        catch (AssertionError e) { System.err.println("NEWVIDEO NOT ARRIVED " + vgrid.getAdapter().getCount()); }
        vgrid.performItemClick(vgrid.getChildAt(0), 0, 0);
        settle(300);
        VideoPlayerFragment player = fragment(tg, VideoPlayerFragment.class);
        System.err.println("VPLAYER " + player);
        click(player.binding.fabMenu.fabSetting);
        click(player.binding.fabMenu.fabShare);
        Intent vshare = started(tg);
        System.err.println("VSHARE " + vshare + " " + (vshare == null ? null : vshare.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(player.binding.fabMenu.fabDelete);
        System.err.println("VDELETE " + vid.exists() + " " + ShadowToast.getTextOfLatestToast());
        tg.onBackPressed();
        settle(100);
        tg.binding.viewPager.setCurrentItem(2);
        settle(200);
        VideoListFragment docs = fragment(tg, VideoListFragment.class);
        ListView list = docs.binding.documentList;
        System.err.println("DOCS " + list.getAdapter().getCount() + " children " + list.getChildCount());
    }
}
