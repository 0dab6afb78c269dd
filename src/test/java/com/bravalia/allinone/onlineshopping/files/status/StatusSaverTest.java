package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.GridView;

import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.status.activity.StatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.status.fragments.StatusImagesFragment;
import app.status.fragments.StatusImagesTabFragment;
import app.status.fragments.StatusVideosFragment;
import app.status.fragments.VideosListFragment;

public class StatusSaverTest extends FilesHubTestBase {
    static final String WA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    static final String WB = "Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses/";

    @Test
    public void statusSaver() throws Exception {
        File s1 = storageFile(WA + "s1.jpg", "s1");
        File v1 = storageFile(WA + "v1.mp4", "v1");
        File b1 = storageFile(WB + "b1.jpg", "b1");
        new File(s1.getParentFile().getParentFile().getParentFile().getParentFile(), "Download").mkdirs();
        installShareTarget();
        install("com.whatsapp");
        FilesActivity hub = openFilesHub();
        tapFileTile(hub, 1);
        StatusActivity status = openNext(hub);
        settle(200);
        StatusImagesFragment images = fragment(status, StatusImagesFragment.class);
        GridView grid = images.binding.imageGrid;
        System.err.println("IMAGES " + grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        settle(200);
        StatusImagesTabFragment pager = fragment(status, StatusImagesTabFragment.class);
        System.err.println("PAGER " + pager + " at " + pager.binding.imagePager.getCurrentItem());
        click(pager.binding.statusSubmenu.settingsFab);
        click(pager.binding.statusSubmenu.saveFab);
        System.err.println("SAVE " + ShadowToast.getTextOfLatestToast() + " " + storageFile("x", "x").getParentFile().list().length + " " + new File(storageFile("x","x").getParentFile(), "Download/b1.jpg").exists());
        click(pager.binding.statusSubmenu.shareFab);
        Intent share = started(status);
        System.err.println("SHARE " + share + " " + (share == null ? null : share.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(pager.binding.statusSubmenu.deleteFab);
        System.err.println("DELETE " + b1.exists() + " " + ShadowToast.getTextOfLatestToast() + " pager " + fragment(status, StatusImagesTabFragment.class));
        storageFile(WA + "s2.png", "s2");
        try { waitFor("new status", () -> grid.getAdapter().getCount() == 2); System.err.println("NEW ARRIVED"); }
        catch (AssertionError e) { System.err.println("NEW NOT ARRIVED " + grid.getAdapter().getCount()); }

        VideosListFragment videos = fragment(status, VideosListFragment.class);
        GridView vgrid = videos.binding.videoGrid;
        System.err.println("VIDEOS " + vgrid.getAdapter().getCount());
        vgrid.performItemClick(vgrid.getChildAt(0), 0, 0);
        settle(300);
        StatusVideosFragment player = fragment(status, StatusVideosFragment.class);
        System.err.println("VPLAYER " + player);
        click(player.binding.statusSubmenu.settingsFab);
        click(player.binding.statusSubmenu.saveFab);
        System.err.println("VSAVE " + ShadowToast.getTextOfLatestToast());
        click(player.binding.statusSubmenu.shareFab);
        Intent vshare = started(status);
        System.err.println("VSHARE " + vshare + " " + (vshare == null ? null : vshare.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(player.binding.statusSubmenu.deleteFab);
        System.err.println("VDELETE " + v1.exists() + " " + ShadowToast.getTextOfLatestToast());
    }
}
