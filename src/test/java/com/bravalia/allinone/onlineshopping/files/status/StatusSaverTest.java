package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;
import android.widget.GridView;

import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.status.activity.StatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.databinding.StatusSubmenuBinding;
import app.status.fragments.StatusImagesFragment;
import app.status.fragments.StatusImagesTabFragment;
import app.status.fragments.StatusVideosFragment;
import app.status.fragments.VideosListFragment;

/** The WhatsApp status saver (StatusActivity) over the status folders of WhatsApp and WhatsApp Business. */
public class StatusSaverTest extends FilesTestBase {
    // Where the app reads statuses from Android 11 on.
    static final String WHATSAPP = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    static final String BUSINESS = "Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses/";

    @Test
    public void statusesOfBothAppsAreListedSavedSharedDeletedAndNewOnesAppear() throws Exception {
        file(WHATSAPP + "friend.jpg", "friend's status", 1000);
        File video = file(WHATSAPP + "party.mp4", "party video", 1000);
        File shop = file(BUSINESS + "shop.jpg", "shop's status", 1000);
        install("com.whatsapp.w4b", "WhatsApp Business"); // WhatsApp Business alone opens the saver
        installShareTarget();
        StatusActivity status = openFromHub(STATUS_SAVER);

        // Images of WhatsApp first, then of WhatsApp Business; the pager opens on the tapped one.
        GridView images = fragment(status, StatusImagesFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("friend.jpg", "shop.jpg"), names(images));
        tapItem(images, 1);
        StatusImagesTabFragment pager = fragment(status, StatusImagesTabFragment.class);
        saveShareAndDelete(status, pager.binding.statusSubmenu, shop, "shop's status", "image/*", "Image successfully deleted.");
        assertNull(fragment(status, StatusImagesTabFragment.class));
        waitFor("the deleted status to leave the grid", () -> names(images).equals(Arrays.asList("friend.jpg")));

        // A status WhatsApp writes while the saver is open appears (the folder observer).
        file(WHATSAPP + "new.png", "new status", 2000);
        waitFor("the new status in the grid", () -> names(images).equals(Arrays.asList("new.png", "friend.jpg")));

        // Videos: the player's submenu saves, shares and deletes the playing status.
        GridView videos = fragment(status, VideosListFragment.class).binding.videoGrid;
        assertEquals(Arrays.asList("party.mp4"), names(videos));
        tapItem(videos, 0);
        StatusVideosFragment player = fragment(status, StatusVideosFragment.class);
        saveShareAndDelete(status, player.binding.statusSubmenu, video, "party video", "video/*", "Video successfully deleted.");
        assertNull(fragment(status, StatusVideosFragment.class));
    }

    @Test
    public void emptyStatusFoldersSayNoStatusAvailable() throws Exception {
        folders(WHATSAPP, BUSINESS);
        install("com.whatsapp", "WhatsApp");
        StatusActivity status = openFromHub(STATUS_SAVER);

        StatusImagesFragment images = fragment(status, StatusImagesFragment.class);
        assertEmpty(images.binding.imageGrid, images.binding.noStatusText);
        assertEquals("No status available", images.binding.noStatusText.getText().toString());
        VideosListFragment videos = fragment(status, VideosListFragment.class);
        assertEmpty(videos.binding.videoGrid, videos.binding.noStatusText);
    }

    /** The submenu of the status pager or player: saves a copy (with this content) to Download, shares it as this type, deletes it. */
    private static void saveShareAndDelete(StatusActivity status, StatusSubmenuBinding menu, File file, String content, String type,
            String deleted) throws Exception {
        click(menu.settingsFab);
        click(menu.saveFab);
        assertEquals("Status saved to Download.", ShadowToast.getTextOfLatestToast());
        assertEquals(content, read("Download/" + file.getName()));
        click(menu.shareFab);
        assertEquals(type, sharedFile(status, file).getType());
        click(menu.deleteFab);
        assertFalse(file.exists());
        assertEquals(deleted, ShadowToast.getTextOfLatestToast());
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), path).toPath()), StandardCharsets.UTF_8);
    }
}
