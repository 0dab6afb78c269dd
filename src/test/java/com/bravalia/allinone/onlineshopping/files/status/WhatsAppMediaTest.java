package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity.WhatsAppActivity;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import app.media.ui.CategoryFragment;
import app.media.ui.GridListFragment;
import app.media.ui.ItemListFragment;
import app.media.ui.TabsFragment;
import app.media.ui.VideoPlayerFragment;

/**
 * The WhatsApp media browser (WhatsAppActivity). The hub shows it only below Android 11 and
 * the tests run on API 35, so it is opened with the Intent the hub builds; its files lie where the
 * app reads them from Android 11 on.
 */
public class WhatsAppMediaTest extends FilesTestBase {
    static final String WHATSAPP = "Android/media/com.whatsapp/WhatsApp/Media/",
            BUSINESS = "Android/media/com.whatsapp/WhatsApp Business/Media/";

    private WhatsAppActivity openWhatsApp() throws Exception {
        // The folders its observers watch (a FileObserver under Robolectric needs its folder).
        folders("WhatsApp/Media/WhatsApp Images", "WhatsApp Business/Media/WhatsApp Images");
        return openHubEntry(WhatsAppActivity.class);
    }

    @Test
    public void tabsListWhatsAppMediaOpenShareAndDelete() throws Exception {
        file(WHATSAPP + "WhatsApp Images/family.jpg", "jpeg bytes", 1000);
        File offer = file(BUSINESS + "WhatsApp Images/offer.png", "png bytes", 1000);
        file(WHATSAPP + "WhatsApp Video/clip.mp4", "mp4 bytes", 1000);
        File note = file(WHATSAPP + "WhatsApp Video/note.3gp", "3gp bytes", 2000);
        File invoice = file(BUSINESS + "WhatsApp Documents/invoice.pdf", "pdf bytes", 1000);
        installShareTarget();
        WhatsAppActivity whatsApp = openWhatsApp();

        // Images of both apps; the pager opens on the tapped one, shares and deletes it.
        GridView images = fragment(whatsApp, GridListFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("family.jpg", "offer.png"), names(images));
        tapItem(images, 1);
        shareAndDelete(whatsApp, TabsFragment.class, "image/*", offer, "Image successfully deleted.");
        assertEquals(Arrays.asList("family.jpg"), names(images));

        // Videos (mp4 and 3gp): the player plays the tapped video, shares and deletes it.
        GridView videos = fragment(whatsApp, CategoryFragment.class).binding.videoGrid;
        assertEquals(Arrays.asList("note.3gp", "clip.mp4"), names(videos));
        tapItem(videos, 0);
        shareAndDelete(whatsApp, VideoPlayerFragment.class, "video/*", note, "Video successfully deleted.");
        assertEquals(Arrays.asList("clip.mp4"), names(videos));

        // Documents: a pdf opens in the app's pdf viewer.
        showPage(whatsApp.binding.viewPager, 2);
        ListView documents = fragment(whatsApp, ItemListFragment.class).binding.documentList;
        assertEquals(Arrays.asList("invoice.pdf"), names(documents));
        click(documents.getChildAt(0));
        openedFile(whatsApp, PdfViewActivity.class, "file_path", invoice);
    }

    @Test
    public void emptyWhatsAppFoldersShowTheEmptyTexts() throws Exception {
        folders(WHATSAPP + "WhatsApp Images", WHATSAPP + "WhatsApp Video", WHATSAPP + "WhatsApp Documents");
        WhatsAppActivity whatsApp = openWhatsApp();

        GridListFragment images = fragment(whatsApp, GridListFragment.class);
        assertEmpty(images.binding.imageGrid, images.binding.noStatusText);
        CategoryFragment videos = fragment(whatsApp, CategoryFragment.class);
        assertEmpty(videos.binding.videoGrid, videos.binding.noStatusText);
        showPage(whatsApp.binding.viewPager, 2);
        ItemListFragment documents = fragment(whatsApp, ItemListFragment.class);
        assertEmpty(documents.binding.documentList, documents.binding.noDocumentText);
    }
}
