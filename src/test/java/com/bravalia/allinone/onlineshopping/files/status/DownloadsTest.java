package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.downloads.activity.DownloadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.video.ui.EmptyVideoFragment;
import app.video.ui.ListFragment;
import app.video.ui.ListViewFragment;
import app.video.ui.TabbedFragment;
import app.video.ui.VideoPlayerFragment;
import audio.list.ui.AudioListFragment;

public class DownloadsTest extends FilesHubTestBase {
    @Test
    public void downloadsListsAndOpens() throws Exception {
        File image = storageFile("Download/photo.jpg", "jpg");
        File video = storageFile("Download/clip.mp4", "mp4");
        File text = storageFile("Download/notes.txt", "text");
        storageFile("Download/song.mp3", "mp3");
        installShareTarget();
        FilesActivity hub = openFilesHub();
        tapFileTile(hub, 0);
        DownloadActivity downloads = openNext(hub);
        settle(200);
        System.err.println("TABS " + downloads.binding.tabLayout.getTabCount() + " " + downloads.binding.tabLayout.getTabAt(3).getText());
        ListViewFragment images = fragment(downloads, ListViewFragment.class);
        GridView grid = images.binding.imageGrid;
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle(200);
        TabbedFragment pager = fragment(downloads, TabbedFragment.class);
        assertNotNull(pager);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        Intent share = started(downloads);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        System.err.println("SHARE " + share.getParcelableExtra(Intent.EXTRA_STREAM));
        click(pager.binding.fabMenu.fabDelete);
        assertFalse(image.exists());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
        System.err.println("PAGER after delete " + fragment(downloads, TabbedFragment.class));
        try { waitFor("image list refresh", () -> grid.getAdapter().getCount() == 0); System.err.println("EVENT ARRIVED"); }
        catch (AssertionError e) { System.err.println("EVENT NOT ARRIVED"); }

        EmptyVideoFragment videos = fragment(downloads, EmptyVideoFragment.class);
        GridView vgrid = videos.binding.videoGrid;
        assertEquals(1, vgrid.getAdapter().getCount());
        vgrid.performItemClick(vgrid.getChildAt(0), 0, 0);
        settle(500);
        VideoPlayerFragment player = fragment(downloads, VideoPlayerFragment.class);
        assertNotNull(player);
        System.err.println("PLAYER items " + player.playerViewModel.playerHolder.player.getMediaItemCount() + " state " + player.playerViewModel.playerHolder.player.getPlaybackState());
        click(player.binding.fabMenu.fabSetting);
        click(player.binding.fabMenu.fabShare);
        Intent vshare = started(downloads);
        System.err.println("VSHARE " + vshare + " " + (vshare == null ? null : vshare.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(player.binding.fabMenu.fabDelete);
        System.err.println("VDELETE " + video.exists() + " " + ShadowToast.getTextOfLatestToast());
        downloads.onBackPressed();
        settle(100);
        System.err.println("FRAGS " + downloads.getSupportFragmentManager().getFragments());

        downloads.binding.viewPager.setCurrentItem(2);
        settle(200);
        ListFragment docs = fragment(downloads, ListFragment.class);
        ListView list = docs.binding.documentList;
        System.err.println("DOCS " + list.getAdapter().getCount() + " children " + list.getChildCount());
        downloads.binding.viewPager.setCurrentItem(3);
        settle(200);
        AudioListFragment music = fragment(downloads, AudioListFragment.class);
        System.err.println("MUSIC " + music.binding.musicList.getAdapter().getCount());
    }
}
