package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity.WhatsAppActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.media.ui.CategoryFragment;
import app.media.ui.GridListFragment;
import app.media.ui.ItemListFragment;
import app.media.ui.TabsFragment;
import app.media.ui.VideoPlayerFragment;

/**
 * Job 36: the WhatsApp media browser (WhatsAppActivity). The hub shows it only below Android 11 and
 * the tests run on API 35, so it is opened with the Intent the hub builds; its files lie where the
 * app reads them from Android 11 on.
 */
public class WhatsAppMediaTest extends FilesHubTestBase {
    static final String WHATSAPP = "Android/media/com.whatsapp/WhatsApp/Media/",
            BUSINESS = "Android/media/com.whatsapp/WhatsApp Business/Media/";

    private WhatsAppActivity openWhatsApp() throws Exception {
        // The folders its observers watch (a FileObserver under Robolectric needs its folder).
        folders("WhatsApp/Media/WhatsApp Images", "WhatsApp Business/Media/WhatsApp Images");
        MainActivity main = startMain();
        WhatsAppActivity whatsApp = open(new Intent(main.getApplicationContext(), WhatsAppActivity.class));
        settle(100);
        return whatsApp;
    }

    @Test
    public void tabsListWhatsAppMediaOpenShareAndDelete() throws Exception {
        file(WHATSAPP + "WhatsApp Images/family.jpg", "jpeg bytes", 1000);
        File offer = file(BUSINESS + "WhatsApp Images/offer.png", "png bytes", 1000);
        File clip = file(WHATSAPP + "WhatsApp Video/clip.mp4", "mp4 bytes", 1000);
        File invoice = file(BUSINESS + "WhatsApp Documents/invoice.pdf", "pdf bytes", 1000);
        installShareTarget();
        WhatsAppActivity whatsApp = openWhatsApp();

        // Images of both apps; the pager opens on the tapped one, shares and deletes it.
        GridView images = fragment(whatsApp, GridListFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("family.jpg", "offer.png"), names(images));
        tapItem(images, 1);
        TabsFragment pager = fragment(whatsApp, TabsFragment.class);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        assertEquals(stream("image/*", BUSINESS + "WhatsApp Images/offer.png"), shared(whatsApp));
        click(pager.binding.fabMenu.fabDelete);
        assertFalse(offer.exists());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(whatsApp, TabsFragment.class));
        assertEquals(Arrays.asList("family.jpg"), names(images));

        // Videos: the player plays the tapped video, shares and deletes it.
        GridView videos = fragment(whatsApp, CategoryFragment.class).binding.videoGrid;
        assertEquals(Arrays.asList("clip.mp4"), names(videos));
        tapItem(videos, 0);
        VideoPlayerFragment player = fragment(whatsApp, VideoPlayerFragment.class);
        click(player.binding.fabMenu.fabSetting);
        click(player.binding.fabMenu.fabShare);
        assertEquals(stream("video/*", WHATSAPP + "WhatsApp Video/clip.mp4"), shared(whatsApp));
        click(player.binding.fabMenu.fabDelete);
        assertFalse(clip.exists());
        assertEquals("Video successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(whatsApp, VideoPlayerFragment.class));
        assertEquals(0, videos.getAdapter().getCount());

        // Documents: a pdf opens in the app's pdf viewer.
        whatsApp.binding.viewPager.setCurrentItem(2);
        settle(100);
        ListView documents = fragment(whatsApp, ItemListFragment.class).binding.documentList;
        assertEquals(Arrays.asList("invoice.pdf"), names(documents));
        click(documents.getChildAt(0));
        Intent open = nextStarted(whatsApp);
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(invoice.getAbsolutePath(), open.getStringExtra("file_path"));
    }

    @Test
    public void emptyWhatsAppFoldersShowTheEmptyTexts() throws Exception {
        folders(WHATSAPP + "WhatsApp Images", WHATSAPP + "WhatsApp Video", WHATSAPP + "WhatsApp Documents");
        WhatsAppActivity whatsApp = openWhatsApp();

        GridListFragment images = fragment(whatsApp, GridListFragment.class);
        assertEquals(View.GONE, images.binding.imageGrid.getVisibility());
        assertEquals(View.VISIBLE, images.binding.noStatusText.getVisibility());
        CategoryFragment videos = fragment(whatsApp, CategoryFragment.class);
        assertEquals(View.GONE, videos.binding.videoGrid.getVisibility());
        assertEquals(View.VISIBLE, videos.binding.noStatusText.getVisibility());
        whatsApp.binding.viewPager.setCurrentItem(2);
        settle(100);
        ItemListFragment documents = fragment(whatsApp, ItemListFragment.class);
        assertEquals(View.GONE, documents.binding.documentList.getVisibility());
        assertEquals(View.VISIBLE, documents.binding.noDocumentText.getVisibility());
    }
}
