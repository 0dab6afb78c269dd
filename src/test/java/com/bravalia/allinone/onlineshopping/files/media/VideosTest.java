package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.videos.activity.AlbumVideoActivity;
import com.bravalia.allinone.onlineshopping.files.videos.activity.VideosActivity;
import com.bravalia.allinone.onlineshopping.files.videos.fragment.VideosFragment;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.files.album.fragment.AlbumsFragment;
import app.files.album.fragment.VideoFragment;

/** Videos, all videos and per album, with the player. */
public class VideosTest extends FilesTestBase {

    /**
     * The hub shows Videos only below Android 11 (position 3); on this SDK the test opens
     * VideosActivity with the Intent the hub's own code builds for that tile.
     */
    private VideosActivity openVideos() throws Exception {
        folders("DCIM/Camera", "Telegram/Telegram Video");
        return openHubEntry(VideosActivity.class);
    }

    @Test
    public void listsVideosOfTheFourSourcesPlaysOneAndOpensAnAlbum() throws Exception {
        File camera = media("DCIM/Camera/birthday.mp4");
        media("Download/trailer.3gp");
        media("Download/poster.jpg");
        File whatsapp = media("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/forward.mp4");
        File telegram = media("Telegram/Telegram Video/channel.mp4");
        scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, camera);
        scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, whatsapp);
        scanned(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, telegram);
        VideosActivity videos = openVideos();

        assertEquals("Videos", videos.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Albums", videos.binding.tabLayout.getTabAt(1).getText());
        VideosFragment all = showPage(videos.binding.viewPager, 0);
        assertEquals(List.of("birthday.mp4", "trailer.3gp", "forward.mp4", "channel.mp4"), names(all.binding.videoGrid));

        // a tap opens the player on that video
        tapItem(all.binding.videoGrid, 2);
        VideoFragment player = (VideoFragment) videos.getSupportFragmentManager().findFragmentByTag("video_frag");
        assertNotNull("no player opened", player);
        Player exo = player.viewModel.repository.player;
        assertSame(exo, player.binding.playerView.getPlayer());
        assertEquals(Uri.fromFile(whatsapp), exo.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(exo.getPlayWhenReady());
        videos.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, videos.getSupportFragmentManager().getBackStackEntryCount());

        // the Albums tab: MediaStore video folders, newest first; a folder opens its videos
        AlbumsFragment albums = showPage(videos.binding.viewPager, 1);
        GridView folders = albums.binding.albumGrid;
        assertEquals(3, folders.getAdapter().getCount());
        View row = folders.getAdapter().getView(0, null, folders);
        assertEquals("Telegram Video", text(row.findViewById(R.id.tv_folder)));
        assertEquals("1", text(row.findViewById(R.id.tv_folder2)));
        tapItem(folders, 2);
        Intent next = nextStarted(videos);
        assertEquals(AlbumVideoActivity.class.getName(), next.getComponent().getClassName());
        AlbumVideoActivity album = open(next);
        assertEquals("Camera", text(album.findViewById(R.id.titleText)));
        assertEquals(1, ((GridView) album.findViewById(R.id.video_album_list)).getAdapter().getCount());
        click(album.findViewById(R.id.closeAlbumBtn));
        assertTrue(album.isFinishing());
    }

    @Test
    public void deletingThePlayingTelegramVideoTakesItOffTheGrid() throws Exception {
        media("DCIM/Camera/birthday.mp4");
        File telegram = media("Telegram/Telegram Video/channel.mp4");
        VideosActivity videos = openVideos();
        VideosFragment all = showPage(videos.binding.viewPager, 0);

        tapItem(all.binding.videoGrid, 1);
        VideoFragment player = (VideoFragment) videos.getSupportFragmentManager().findFragmentByTag("video_frag");
        click(player.binding.fabMenu.fabSetting);
        assertEquals(View.VISIBLE, player.binding.fabMenu.layoutFabDelete.getVisibility());
        click(player.binding.fabMenu.fabDelete);

        assertFalse(telegram.exists());
        assertEquals("Video successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, videos.getSupportFragmentManager().getBackStackEntryCount());
        // the folder watch tells the grid's model to scan again
        waitFor("the grid without the deleted video", () -> all.binding.videoGrid.getAdapter().getCount() == 1);
        assertEquals(List.of("birthday.mp4"), names(all.binding.videoGrid));
    }

    @Test
    public void deletingAVideoOfAnUnwatchedFolderTakesItOffTheGridAndEachCellPlaysItsOwn() throws Exception {
        media("DCIM/Camera/birthday.mp4");
        File download = media("Download/trailer.mp4");
        File whatsapp = media("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/forward.mp4");
        VideosActivity videos = openVideos();
        VideosFragment all = showPage(videos.binding.viewPager, 0);

        tapItem(all.binding.videoGrid, 1);
        VideoFragment player = (VideoFragment) videos.getSupportFragmentManager().findFragmentByTag("video_frag");
        click(player.binding.fabMenu.fabDelete);
        assertFalse(download.exists());
        assertEquals(List.of("birthday.mp4", "forward.mp4"), names(all.binding.videoGrid));

        tapItem(all.binding.videoGrid, 1);
        player = (VideoFragment) videos.getSupportFragmentManager().findFragmentByTag("video_frag");
        assertEquals(Uri.fromFile(whatsapp), player.viewModel.repository.player.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void emptyFoldersShowNoVideosAndNoAlbums() throws Exception {
        folders("Download");
        VideosActivity videos = openVideos();

        VideosFragment all = showPage(videos.binding.viewPager, 0);
        assertEmpty(all.binding.videoGrid, all.binding.noStatusText);
        assertEquals(videos.getString(R.string.no_video_available), all.binding.noStatusText.getText().toString());
        AlbumsFragment albums = showPage(videos.binding.viewPager, 1);
        assertEquals(0, albums.binding.albumGrid.getAdapter().getCount());
    }
}
