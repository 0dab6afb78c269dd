package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.TelegramActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

import app.video.ui2.EmptyVideoFragment;
import app.video.ui2.ItemListFragment;
import app.video.ui2.VideoListFragment;
import app.video.ui2.VideoPagerFragment;
import app.video.ui2.VideoPlayerFragment;

/** The Telegram files browser (TelegramActivity) over the Telegram folders. */
public class TelegramFilesTest extends FilesTestBase {
    static final String IMAGES = "Telegram/Telegram Images/", VIDEO = "Telegram/Telegram Video/",
            DOCUMENTS = "Telegram/Telegram Documents/";

    @Test
    public void tabsListTelegramFilesOpenShareDeleteAndFollowTheFolders() throws Exception {
        File photo = file(IMAGES + "meme.jpg", "jpeg bytes", 1000);
        File talk = file(VIDEO + "talk.mp4", "talk video", 1000);
        File report = file(DOCUMENTS + "report.pdf", "pdf bytes", 1000);
        install("org.telegram.messenger", "Telegram");
        installShareTarget();
        TelegramActivity telegram = openFromHub(TELEGRAM);

        // Images: pager on the tapped image, share and delete; the folder observer empties the grid.
        GridView images = fragment(telegram, ItemListFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("meme.jpg"), names(images));
        tapItem(images, 0);
        shareAndDelete(telegram, VideoPagerFragment.class, "image/*", photo, "Image successfully deleted.");
        waitFor("the image folder's observer to empty the grid", () -> images.getAdapter().getCount() == 0);

        // Videos: a video Telegram saves appears (the watched folder is the listed one); the player
        // plays the tapped one and shares and deletes it.
        GridView videos = fragment(telegram, EmptyVideoFragment.class).binding.videoGrid;
        assertEquals(Arrays.asList("talk.mp4"), names(videos));
        file(VIDEO + "new.mp4", "new video", 2000);
        waitFor("the new video in the grid", () -> names(videos).equals(Arrays.asList("new.mp4", "talk.mp4")));
        tapItem(videos, 1);
        shareAndDelete(telegram, VideoPlayerFragment.class, "video/*", talk, "Video successfully deleted.");

        // Documents: a pdf opens in the app's pdf viewer.
        showPage(telegram.binding.viewPager, 2);
        ListView documents = fragment(telegram, VideoListFragment.class).binding.documentList;
        assertEquals(Arrays.asList("report.pdf"), names(documents));
        click(documents.getChildAt(0));
        openedFile(telegram, PdfViewActivity.class, "file_path", report);
    }

    @Test
    public void emptyTelegramFoldersShowTheEmptyTexts() throws Exception {
        folders(IMAGES, VIDEO, DOCUMENTS);
        install("org.telegram.messenger", "Telegram");
        TelegramActivity telegram = openFromHub(TELEGRAM);

        ItemListFragment images = fragment(telegram, ItemListFragment.class);
        assertEmpty(images.binding.imageGrid, images.binding.noStatusText);
        EmptyVideoFragment videos = fragment(telegram, EmptyVideoFragment.class);
        assertEquals(View.GONE, videos.binding.videoGrid.getVisibility());
        assertEquals("No video available", videos.binding.noStatusText.getText().toString());
        showPage(telegram.binding.viewPager, 2);
        VideoListFragment documents = fragment(telegram, VideoListFragment.class);
        assertEmpty(documents.binding.documentList, documents.binding.noDocumentText);
    }

    @Test
    public void closingTheScreenReleasesTheVideoListsPlayer() throws Exception {
        folders(IMAGES, VIDEO, DOCUMENTS);
        install("org.telegram.messenger", "Telegram");
        FilesActivity hub = openHub();
        tap(hub.findViewById(R.id.fileRecyclerView), TELEGRAM);
        ActivityController<TelegramActivity> telegram = Robolectric.buildActivity(TelegramActivity.class, nextStarted(hub)).setup();
        EmptyVideoFragment videos = fragment(telegram.get(), EmptyVideoFragment.class);
        assertNotNull(videos.viewModel.fileLoader.player);
        telegram.pause().stop().destroy();
        assertNull(videos.viewModel.fileLoader.player);
    }

    @Test
    public void shareWithNoAppToTakeItStartsNothing() throws Exception {
        file(IMAGES + "meme.jpg", "jpeg bytes", 1000);
        folders(VIDEO, DOCUMENTS);
        install("org.telegram.messenger", "Telegram");
        TelegramActivity telegram = openFromHub(TELEGRAM);

        tapItem(fragment(telegram, ItemListFragment.class).binding.imageGrid, 0);
        VideoPagerFragment pager = fragment(telegram, VideoPagerFragment.class);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        assertNull(shared(telegram));
        assertEquals(pager, fragment(telegram, VideoPagerFragment.class));
    }
}
