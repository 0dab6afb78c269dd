package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.images.activity.AlbumPhotosActivity;
import com.bravalia.allinone.onlineshopping.files.images.activity.ImagesActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.databinding.ImageItemBinding;
import app.gallery.fragment.AlbumsFragment;
import app.gallery.fragment.GalleryPagerFragment;
import app.gallery.fragment.ImageGridFragment;

/** Images (recent images) and Albums (MediaStore image folders). */
public class ImagesTest extends FilesTestBase {

    /**
     * The hub shows Images only below Android 11 (position 5); on this SDK the test opens
     * ImagesActivity with the Intent the hub's own code builds for that tile.
     */
    private ImagesActivity openImages() throws Exception {
        folders("DCIM/Camera");
        return openHubEntry(ImagesActivity.class);
    }

    @Test
    public void imagesTabListsRecentImagesAndTheViewerSharesAndDeletes() throws Exception {
        media("DCIM/Camera/party.jpg");
        media("Download/ticket.png");
        media("Download/ticket.pdf");
        media("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/meme.jpeg");
        media("Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Images/offer.jpg");
        File screenshot = media("Pictures/Screenshots/score.png");
        media("DCIM/Screenshots/chat.png");
        media("Telegram/Telegram Images/sticker.gif");
        installShareTarget();
        ImagesActivity images = openImages();

        assertEquals("Images", images.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Albums", images.binding.tabLayout.getTabAt(1).getText());
        ImageGridFragment recent = showPage(images.binding.viewPager, 0);
        GridView grid = recent.binding.imageGrid;
        assertEquals(List.of("party.jpg", "ticket.png", "meme.jpeg", "offer.jpg", "score.png", "chat.png", "sticker.gif"), names(grid));
        // each cell is the image_grid_item binding, showing its image
        View cell = grid.getChildCount() > 0 ? grid.getChildAt(4) : grid.getAdapter().getView(4, null, grid);
        ImageItemBinding item = DataBindingUtil.getBinding(cell);
        assertNotNull("grid cell without its binding", item);
        assertEquals(Uri.fromFile(screenshot), item.mImageUri);

        // a tap opens the pager at that image
        tapItem(grid, 4);
        GalleryPagerFragment pager = (GalleryPagerFragment) images.getSupportFragmentManager().findFragmentByTag("image_frag");
        assertNotNull("no image pager opened", pager);
        assertEquals(7, pager.binding.imagePager.getAdapter().getCount());
        assertEquals(4, pager.binding.imagePager.getCurrentItem());

        click(pager.binding.fabMenu.fabSetting);
        assertEquals(View.VISIBLE, pager.binding.fabMenu.layoutFabShare.getVisibility());
        assertEquals(View.VISIBLE, pager.binding.fabMenu.layoutFabDelete.getVisibility());
        click(pager.binding.fabMenu.fabShare);
        assertTrue((sharedFile(images, screenshot).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(pager.binding.fabMenu.fabDelete);
        assertFalse(screenshot.exists());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, images.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(List.of("party.jpg", "ticket.png", "meme.jpeg", "offer.jpg", "chat.png", "sticker.gif"), names(grid));
    }

    @Test
    public void albumsTabListsMediaStoreFoldersAndAFolderOpensItsImages() throws Exception {
        File party = media("DCIM/Camera/party.jpg");
        File chat = media("Pictures/Screenshots/chat.png");
        File cake = media("DCIM/Camera/cake.jpg");
        scanned(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, party);
        scanned(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, chat);
        scanned(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cake);
        ImagesActivity images = openImages();

        AlbumsFragment albums = showPage(images.binding.viewPager, 1);
        GridView folders = albums.binding.albumGrid;
        assertEquals(2, folders.getAdapter().getCount());
        View first = folders.getAdapter().getView(0, null, folders);
        assertEquals("Camera", text(first.findViewById(R.id.tv_folder)));
        assertEquals("2", text(first.findViewById(R.id.tv_folder2)));
        View second = folders.getAdapter().getView(1, null, folders);
        assertEquals("Screenshots", text(second.findViewById(R.id.tv_folder)));

        tapItem(folders, 0);
        Intent next = nextStarted(images);
        assertEquals(AlbumPhotosActivity.class.getName(), next.getComponent().getClassName());
        AlbumPhotosActivity album = open(next);
        assertEquals("Camera", text(album.findViewById(R.id.titleText)));
        GridView photos = album.findViewById(R.id.image_album_list);
        assertEquals(2, photos.getAdapter().getCount());

        tapItem(photos, 1);
        openedFile(album, ImageViewActivity.class, "file_path", party);
        click(album.findViewById(R.id.closeAlbumBtn));
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyFoldersShowNoImagesAndNoAlbums() throws Exception {
        folders("Download", "Pictures/Screenshots");
        ImagesActivity images = openImages();

        ImageGridFragment recent = showPage(images.binding.viewPager, 0);
        assertEmpty(recent.binding.imageGrid, recent.binding.noStatusText);
        AlbumsFragment albums = showPage(images.binding.viewPager, 1);
        assertEquals(0, albums.binding.albumGrid.getAdapter().getCount());
    }
}
