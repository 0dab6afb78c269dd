package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.TelegramActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.video.ui2.EmptyVideoFragment;
import app.video.ui2.ItemListFragment;
import app.video.ui2.VideoListFragment;
import app.video.ui2.VideoPagerFragment;
import app.video.ui2.VideoPlayerFragment;

/** Job 47: the Telegram files browser (TelegramActivity) over the Telegram folders. */
public class TelegramFilesTest extends FilesHubTestBase {
    static final String IMAGES = "Telegram/Telegram Images/", VIDEO = "Telegram/Telegram Video/",
            DOCUMENTS = "Telegram/Telegram Documents/";

    @Test
    public void tabsListTelegramFilesOpenShareDeleteAndFollowTheFolders() throws Exception {
        File photo = file(IMAGES + "meme.jpg", "jpeg bytes", 1000);
        File talk = file(VIDEO + "talk.mp4", "talk video", 1000);
        File report = file(DOCUMENTS + "report.pdf", "pdf bytes", 1000);
        install("org.telegram.messenger");
        installShareTarget();
        TelegramActivity telegram = openFromHub(TELEGRAM);

        // Images: pager on the tapped image, share and delete; the folder observer empties the grid.
        GridView images = fragment(telegram, ItemListFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("meme.jpg"), names(images));
        tapItem(images, 0);
        VideoPagerFragment pager = fragment(telegram, VideoPagerFragment.class);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        assertEquals(stream("image/*", IMAGES + "meme.jpg"), shared(telegram));
        click(pager.binding.fabMenu.fabDelete);
        assertFalse(photo.exists());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(telegram, VideoPagerFragment.class));
        waitFor("the image folder's observer to empty the grid", () -> images.getAdapter().getCount() == 0);

        // Videos: a video Telegram saves appears (the watched folder is the listed one); the player
        // plays the tapped one and shares and deletes it.
        GridView videos = fragment(telegram, EmptyVideoFragment.class).binding.videoGrid;
        assertEquals(Arrays.asList("talk.mp4"), names(videos));
        file(VIDEO + "new.mp4", "new video", 2000);
        waitFor("the new video in the grid", () -> names(videos).equals(Arrays.asList("new.mp4", "talk.mp4")));
        tapItem(videos, 1);
        VideoPlayerFragment player = fragment(telegram, VideoPlayerFragment.class);
        click(player.binding.fabMenu.fabSetting);
        click(player.binding.fabMenu.fabShare);
        assertEquals(stream("video/*", VIDEO + "talk.mp4"), shared(telegram));
        click(player.binding.fabMenu.fabDelete);
        assertFalse(talk.exists());
        assertEquals("Video successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment(telegram, VideoPlayerFragment.class));

        // Documents: a pdf opens in the app's pdf viewer.
        telegram.binding.viewPager.setCurrentItem(2);
        settle(100);
        ListView documents = fragment(telegram, VideoListFragment.class).binding.documentList;
        assertEquals(Arrays.asList("report.pdf"), names(documents));
        click(documents.getChildAt(0));
        Intent open = nextStarted(telegram);
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(report.getAbsolutePath(), open.getStringExtra("file_path"));
    }

    @Test
    public void emptyTelegramFoldersShowTheEmptyTexts() throws Exception {
        folders(IMAGES, VIDEO, DOCUMENTS);
        install("org.telegram.messenger");
        TelegramActivity telegram = openFromHub(TELEGRAM);

        ItemListFragment images = fragment(telegram, ItemListFragment.class);
        assertEquals(View.GONE, images.binding.imageGrid.getVisibility());
        assertEquals(View.VISIBLE, images.binding.noStatusText.getVisibility());
        EmptyVideoFragment videos = fragment(telegram, EmptyVideoFragment.class);
        assertEquals(View.GONE, videos.binding.videoGrid.getVisibility());
        assertEquals("No video available", videos.binding.noStatusText.getText().toString());
        telegram.binding.viewPager.setCurrentItem(2);
        settle(100);
        VideoListFragment documents = fragment(telegram, VideoListFragment.class);
        assertEquals(View.GONE, documents.binding.documentList.getVisibility());
        assertEquals(View.VISIBLE, documents.binding.noDocumentText.getVisibility());
    }

    @Test
    public void shareWithNoAppToTakeItStartsNothing() throws Exception {
        file(IMAGES + "meme.jpg", "jpeg bytes", 1000);
        folders(VIDEO, DOCUMENTS);
        install("org.telegram.messenger");
        TelegramActivity telegram = openFromHub(TELEGRAM);

        tapItem(fragment(telegram, ItemListFragment.class).binding.imageGrid, 0);
        VideoPagerFragment pager = fragment(telegram, VideoPagerFragment.class);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        for (Intent started; (started = shadowOf(telegram).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_SEND, started.getAction());
        }
        assertEquals(pager, fragment(telegram, VideoPagerFragment.class));
    }
}
