package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.downloads.activity.DownloadActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.ui.VideoGridAdapter;
import app.video.ui.EmptyVideoFragment;
import app.video.ui.ListFragment;
import app.video.ui.ListViewFragment;
import app.video.ui.TabbedFragment;
import app.video.ui.VideoPlayerFragment;
import audio.list.ui.AudioListFragment;

/** The Downloads browser (DownloadActivity) over the Download folder. */
public class DownloadsTest extends FilesTestBase {

    @Test
    public void tabsListTheDownloadFolderAndOpenShareAndDeleteItsFiles() throws Exception {
        File photo = storageFile("Download/photo.jpg", "jpeg bytes");
        File clip = storageFile("Download/clip.mp4", "mp4 bytes");
        storageFile("Download/notes.txt", "shopping list");
        storageFile("Download/song.mp3", "mp3 bytes");
        storageFile("Download/setup.zip", "zip bytes");
        installShareTarget();
        DownloadActivity downloads = openFromHub(DOWNLOADS);

        TabLayout tabs = downloads.binding.tabLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("Images", "Videos", "Documents", "Music"), titles);

        // Images: the pager opens on the tapped image; its floating buttons share and delete it.
        GridView images = fragment(downloads, ListViewFragment.class).binding.imageGrid;
        assertEquals(Arrays.asList("photo.jpg"), names(images));
        tapItem(images, 0);
        shareAndDelete(downloads, TabbedFragment.class, "image/*", photo, "Image successfully deleted.");
        waitFor("the Download folder's observer to empty the image grid", () -> images.getAdapter().getCount() == 0);

        // Videos: the player fragment plays the tapped video; share and delete act on it.
        GridView videos = fragment(downloads, EmptyVideoFragment.class).binding.videoGrid;
        assertEquals(Arrays.asList("clip.mp4"), names(videos));
        tapItem(videos, 0);
        VideoPlayerFragment player = fragment(downloads, VideoPlayerFragment.class);
        assertEquals(Uri.fromFile(clip), player.playerViewModel.playerHolder.player.getCurrentMediaItem().localConfiguration.uri);
        shareAndDelete(downloads, VideoPlayerFragment.class, "video/*", clip, "Video successfully deleted.");

        // Documents: a text file opens in the app's text viewer, showing its content.
        showPage(downloads.binding.viewPager, 2);
        ListView documents = fragment(downloads, ListFragment.class).binding.documentList;
        assertEquals(Arrays.asList("notes.txt"), names(documents));
        click(documents.getChildAt(0));
        OpenTxtFileActivity viewer = openNext(downloads);
        assertEquals("shopping list", text(viewer.findViewById(R.id.txtContent)).trim());

        // Music: the mp3 and nothing else (the zip is in no tab).
        showPage(downloads.binding.viewPager, 3);
        assertEquals(1, fragment(downloads, AudioListFragment.class).binding.musicList.getAdapter().getCount());
    }

    @Test
    public void aTextFileWithPdfInItsNameOpensInTheTextViewer() throws Exception {
        storageFile("Download/pdf_guide.txt", "how to save a page");
        DownloadActivity downloads = openFromHub(DOWNLOADS);
        showPage(downloads.binding.viewPager, 2);
        click(fragment(downloads, ListFragment.class).binding.documentList.getChildAt(0));
        OpenTxtFileActivity viewer = openNext(downloads);
        assertEquals("how to save a page", text(viewer.findViewById(R.id.txtContent)).trim());
    }

    @Test
    public void emptyDownloadFolderShowsTheEmptyTextOnEveryTab() throws Exception {
        folders("Download");
        DownloadActivity downloads = openFromHub(DOWNLOADS);

        ListViewFragment images = fragment(downloads, ListViewFragment.class);
        assertEmpty(images.binding.imageGrid, images.binding.noStatusText);
        EmptyVideoFragment videos = fragment(downloads, EmptyVideoFragment.class);
        assertEquals(View.GONE, videos.binding.videoGrid.getVisibility());
        assertEquals("No video available", videos.binding.noStatusText.getText().toString());
        showPage(downloads.binding.viewPager, 3);
        ListFragment documents = fragment(downloads, ListFragment.class);
        assertEmpty(documents.binding.documentList, documents.binding.noDocumentText);
        AudioListFragment music = fragment(downloads, AudioListFragment.class);
        assertEmpty(music.binding.musicList, music.binding.noMusicText);
    }

    @Test
    public void videoThumbnailOpensThePlayerScreenWithThePlainPath() throws Exception {
        File clip = storageFile("Download/my clip.mp4", "mp4 bytes");
        DownloadActivity downloads = openFromHub(DOWNLOADS);

        GridView videos = fragment(downloads, EmptyVideoFragment.class).binding.videoGrid;
        click(((VideoGridAdapter.VideoViewHolder) videos.getChildAt(0).getTag()).binding.thumbnail);
        // The uri's "file://" and %20 are undone: the player gets the file's path.
        openedFile(downloads, PlayVideoActivity.class, "video_url", clip);
    }
}
