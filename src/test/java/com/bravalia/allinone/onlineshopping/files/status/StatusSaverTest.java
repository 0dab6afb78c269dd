package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.bravalia.allinone.onlineshopping.files.status.activity.StatusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import app.status.fragments.StatusImagesFragment;
import app.status.fragments.StatusImagesTabFragment;
import app.status.fragments.StatusVideosFragment;
import app.status.fragments.VideosListFragment;

/** Job 35: the WhatsApp status saver (StatusActivity) over the status folders of WhatsApp and WhatsApp Business. */
public class StatusSaverTest extends FilesHubTestBase {
    // Where the app reads statuses from Android 11 on.
    static final String WHATSAPP = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    static final String BUSINESS = "Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses/";

    @Test
    public void statusesOfBothAppsAreListedSavedSharedDeletedAndNewOnesAppear() throws Exception {
        file(WHATSAPP + "friend.jpg", "friend's status", 1000);
        File video = file(WHATSAPP + "party.mp4", "party video", 1000);
        File shop = file(BUSINESS + "shop.jpg", "shop's status", 1000);
        install("com.whatsapp.w4b"); // WhatsApp Business alone opens the saver
        installShareTarget();
        StatusActivity status = openFromHub(STATUS_SAVER);

        // Images of WhatsApp first, then of WhatsApp Business; the pager opens on the tapped one.
        GridView images = fragment(status, StatusImagesFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("friend.jpg", "shop.jpg"), names(images));
        tapItem(images, 1);
        StatusImagesTabFragment pager = fragment(status, StatusImagesTabFragment.class);
        click(pager.binding.statusSubmenu.settingsFab);
        click(pager.binding.statusSubmenu.saveFab);
        assertEquals("Status saved to Download.", ShadowToast.getTextOfLatestToast());
        assertEquals("shop's status", read("Download/shop.jpg"));
        click(pager.binding.statusSubmenu.shareFab);
        assertEquals(stream("image/*", BUSINESS + "shop.jpg"), shared(status));
        click(pager.binding.statusSubmenu.deleteFab);
        assertFalse(shop.exists());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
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
        click(player.binding.statusSubmenu.settingsFab);
        click(player.binding.statusSubmenu.saveFab);
        assertEquals("party video", read("Download/party.mp4"));
        click(player.binding.statusSubmenu.shareFab);
        assertEquals(stream("video/*", WHATSAPP + "party.mp4"), shared(status));
        click(player.binding.statusSubmenu.deleteFab);
        assertFalse(video.exists());
        assertEquals("Video successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(status, StatusVideosFragment.class));
    }

    @Test
    public void emptyStatusFoldersSayNoStatusAvailable() throws Exception {
        folders(WHATSAPP, BUSINESS);
        install("com.whatsapp");
        StatusActivity status = openFromHub(STATUS_SAVER);

        StatusImagesFragment images = fragment(status, StatusImagesFragment.class);
        assertEquals(View.GONE, images.binding.imageGrid.getVisibility());
        assertEquals("No status available", images.binding.noStatusText.getText().toString());
        assertEquals(View.VISIBLE, images.binding.noStatusText.getVisibility());
        VideosListFragment videos = fragment(status, VideosListFragment.class);
        assertEquals(View.GONE, videos.binding.videoGrid.getVisibility());
        assertEquals(View.VISIBLE, videos.binding.noStatusText.getVisibility());
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), path).toPath()), StandardCharsets.UTF_8);
    }
}
