package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.images.activity.AlbumPhotosActivity;
import com.bravalia.allinone.onlineshopping.files.images.activity.ImagesActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ImageItemBinding;
import app.gallery.fragment.AlbumsFragment;
import app.gallery.fragment.GalleryPagerFragment;
import app.gallery.fragment.ImageGridFragment;

/** Job 38: Images (recent images) and Albums (MediaStore image folders). */
public class ImagesTest extends MediaTestBase {

    /**
     * The hub shows Images only below Android 11 (position 5); on this SDK the test opens
     * ImagesActivity with the Intent the hub's own code builds for that tile.
     */
    private ImagesActivity openImages() throws Exception {
        folder("DCIM/Camera");
        FilesActivity hub = openHub();
        ImagesActivity images = open(new Intent(hub.getApplicationContext(), ImagesActivity.class));
        settle(100);
        return images;
    }

    private static Object page(ImagesActivity images, int tab) {
        ViewPager pager = images.binding.viewPager;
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
        ImageGridFragment recent = (ImageGridFragment) page(images, 0);
        GridView grid = recent.binding.imageGrid;
        assertEquals(List.of("party.jpg", "ticket.png", "meme.jpeg", "offer.jpg", "score.png", "chat.png", "sticker.gif"), names(grid));
        // each cell is the image_grid_item binding, showing its image
        View cell = grid.getChildCount() > 0 ? grid.getChildAt(4) : grid.getAdapter().getView(4, null, grid);
        ImageItemBinding item = DataBindingUtil.getBinding(cell);
        assertNotNull("grid cell without its binding", item);
        assertEquals(Uri.fromFile(screenshot), item.mImageUri);

        // a tap opens the pager at that image
        tapRow(grid, 4);
        GalleryPagerFragment pager = (GalleryPagerFragment) images.getSupportFragmentManager().findFragmentByTag("image_frag");
        assertNotNull("no image pager opened", pager);
        assertEquals(7, pager.binding.imagePager.getAdapter().getCount());
        assertEquals(4, pager.binding.imagePager.getCurrentItem());

        click(pager.binding.fabMenu.fabSetting);
        assertEquals(View.VISIBLE, pager.binding.fabMenu.layoutFabShare.getVisibility());
        assertEquals(View.VISIBLE, pager.binding.fabMenu.layoutFabDelete.getVisibility());
        click(pager.binding.fabMenu.fabShare);
        Intent share = shared(images);
        assertNotNull("nothing shared", share);
        assertEquals(Uri.parse(providerUri(screenshot)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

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

        AlbumsFragment albums = (AlbumsFragment) page(images, 1);
        GridView folders = albums.binding.albumGrid;
        assertEquals(2, folders.getAdapter().getCount());
        View first = folders.getAdapter().getView(0, null, folders);
        assertEquals("Camera", ((TextView) first.findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_folder2)).getText().toString());
        View second = folders.getAdapter().getView(1, null, folders);
        assertEquals("Screenshots", ((TextView) second.findViewById(R.id.tv_folder)).getText().toString());

        tapRow(folders, 0);
        Intent next = nextStarted(images);
        assertEquals(AlbumPhotosActivity.class.getName(), next.getComponent().getClassName());
        AlbumPhotosActivity album = open(next);
        assertEquals("Camera", ((TextView) album.findViewById(R.id.titleText)).getText().toString());
        GridView photos = album.findViewById(R.id.image_album_list);
        assertEquals(2, photos.getAdapter().getCount());

        tapRow(photos, 1);
        Intent view = nextStarted(album);
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(party.getAbsolutePath(), view.getStringExtra("file_path"));
        click(album.findViewById(R.id.closeAlbumBtn));
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyFoldersShowNoImagesAndNoAlbums() throws Exception {
        folder("Download");
        folder("Pictures/Screenshots");
        ImagesActivity images = openImages();

        ImageGridFragment recent = (ImageGridFragment) page(images, 0);
        assertEquals(View.GONE, recent.binding.imageGrid.getVisibility());
        assertEquals(View.VISIBLE, recent.binding.noStatusText.getVisibility());
        AlbumsFragment albums = (AlbumsFragment) page(images, 1);
        assertEquals(0, albums.binding.albumGrid.getAdapter().getCount());
    }
}
