package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.files.album.activity.AlbumActivity;
import com.bravalia.allinone.onlineshopping.files.images.fragment.ImagesFragment;
import com.bravalia.allinone.onlineshopping.files.videos.fragment.VideosFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.gallery.fragment.GalleryPagerFragment;

/**
 * Job 39: the album screen. Nothing in the app starts AlbumActivity (an earlier version of the
 * Images and Videos screens), so the test opens it directly.
 */
public class AlbumScreenTest extends MediaTestBase {

    private AlbumActivity openAlbum() throws Exception {
        folder("DCIM/Camera");
        folder("Telegram/Telegram Video");
        AlbumActivity album = open(new Intent(context, AlbumActivity.class));
        settle(100);
        return album;
    }

    private static Object page(AlbumActivity album, int tab) {
        ViewPager pager = album.binding.viewPager;
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getAdapter().instantiateItem(pager, tab);
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((Uri) grid.getAdapter().getItem(i)).getLastPathSegment());
        return names;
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
        ImagesFragment images = (ImagesFragment) page(album, 0);
        assertEquals(List.of("party.jpg", "sticker.png"), names(images.binding.imageGrid));
        VideosFragment videos = (VideosFragment) page(album, 1);
        assertEquals(List.of("party.mp4", "channel.3gp"), names(videos.binding.videoGrid));

        page(album, 0);
        tapRow(images.binding.imageGrid, 1);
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

        ImagesFragment images = (ImagesFragment) page(album, 0);
        assertEquals(View.VISIBLE, images.binding.noStatusText.getVisibility());
        assertEquals(View.GONE, images.binding.imageGrid.getVisibility());
        VideosFragment videos = (VideosFragment) page(album, 1);
        assertEquals(View.VISIBLE, videos.binding.noStatusText.getVisibility());
        assertEquals(View.GONE, videos.binding.videoGrid.getVisibility());
    }
}
