package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.album.activity.AlbumActivity;
import com.bravalia.allinone.onlineshopping.files.images.fragment.ImagesFragment;
import com.bravalia.allinone.onlineshopping.files.videos.fragment.VideosFragment;

import org.junit.Test;

import java.util.List;

import app.gallery.fragment.GalleryPagerFragment;

/**
 * The album screen. Nothing in the app starts AlbumActivity (an earlier version of the
 * Images and Videos screens), so the test opens it directly.
 */
public class AlbumScreenTest extends FilesTestBase {

    private AlbumActivity openAlbum() throws Exception {
        folders("DCIM/Camera", "Telegram/Telegram Video");
        AlbumActivity album = open(new Intent(context, AlbumActivity.class));
        settle(100);
        return album;
    }

    @Test
    public void imagesAndVideosTabsListTheFilesAndAnImageOpensThePager() throws Exception {
        media("DCIM/Camera/party.jpg");
        media("DCIM/Camera/party.mp4");
        media("Telegram/Telegram Images/sticker.png");
        media("Telegram/Telegram Video/channel.3gp");
        AlbumActivity album = openAlbum();

        assertEquals("Images", album.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Videos", album.binding.tabLayout.getTabAt(1).getText());
        ImagesFragment images = showPage(album.binding.viewPager, 0);
        assertEquals(List.of("party.jpg", "sticker.png"), names(images.binding.imageGrid));
        VideosFragment videos = showPage(album.binding.viewPager, 1);
        assertEquals(List.of("party.mp4", "channel.3gp"), names(videos.binding.videoGrid));

        showPage(album.binding.viewPager, 0);
        tapItem(images.binding.imageGrid, 1);
        GalleryPagerFragment pager = (GalleryPagerFragment) album.getSupportFragmentManager().findFragmentByTag("album_image_frag");
        assertNotNull("no image pager opened", pager);
        assertEquals(1, pager.binding.imagePager.getCurrentItem());
        album.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, album.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void emptyFoldersShowNoImagesAndNoVideos() throws Exception {
        AlbumActivity album = openAlbum();

        ImagesFragment images = showPage(album.binding.viewPager, 0);
        assertEmpty(images.binding.imageGrid, images.binding.noStatusText);
        VideosFragment videos = showPage(album.binding.viewPager, 1);
        assertEmpty(videos.binding.videoGrid, videos.binding.noStatusText);
    }
}
