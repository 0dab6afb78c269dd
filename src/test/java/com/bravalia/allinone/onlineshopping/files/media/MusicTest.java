package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.music.activity.MusicActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.databinding.MusicListBinding;
import audio.list.ui.AudioListFragment;
import audio.list.ui.MusicListFragment;

/** Music and recordings, from the hub's Music tile (position 2 from Android 11). */
public class MusicTest extends FilesTestBase {

    private static MusicListBinding tab(MusicActivity music, int tab) throws InterruptedException {
        Object page = showPage(music.binding.viewPager, tab);
        return tab == 0 ? ((AudioListFragment) page).binding : ((MusicListFragment) page).binding;
    }

    private static ListView list(MusicActivity music, int tab) throws InterruptedException {
        return tab(music, tab).musicList;
    }

    @Test
    public void musicTabListsMessengerAudioAndDownloadsAndARowPlays() throws Exception {
        File song = media("Download/my song.mp3");
        File rock = media("Download/rock&roll.mp3");
        media("Download/readme.txt");
        media("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/voice.mp3");
        media("Telegram/Telegram Audio/clip.3gpp");
        media("Record/Call/call.m4a");
        MusicActivity music = openFromHub(MUSIC);

        assertEquals("Music", music.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Others", music.binding.tabLayout.getTabAt(1).getText());
        ListView songs = list(music, 0);
        assertEquals(List.of("rock&roll.mp3", "my song.mp3", "voice.mp3", "clip.3gpp"), names(songs));
        assertEquals(View.VISIBLE, songs.getVisibility());

        // the row plays in the player, with its plain path
        tapItem(songs, 1);
        openedFile(music, PlayVideoActivity.class, "video_url", song);

        // the player shares the song as audio and deletes it
        installShareTarget();
        tapItem(songs, 0);
        PlayVideoActivity player = open(openedFile(music, PlayVideoActivity.class, "video_url", rock));
        View fabs = player.findViewById(R.id.fab_audio_layout);
        click(fabs.findViewById(R.id.fabSetting));
        click(fabs.findViewById(R.id.layoutFabShare));
        assertEquals("audio/mpeg", sharedFile(player, rock).getType());
        click(fabs.findViewById(R.id.layoutFabDelete));
        assertFalse(rock.exists());
        assertEquals("Video successfully deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void othersTabListsRecordingsAndTheRowMenuDeletes() throws Exception {
        media("PhoneRecord/mom.3gpp");
        File call = media("Record/Call/office.m4a");
        File memo = media("Recording/memo.mp3");
        media("Voice Recorder/idea.m4a");
        media("Music/Recordings/Standard Recordings/lecture.m4a");
        media("Download/song.mp3");
        MusicActivity music = openFromHub(MUSIC);

        ListView recordings = list(music, 1);
        assertEquals(List.of("mom.3gpp", "office.m4a", "memo.mp3", "idea.m4a", "lecture.m4a"), names(recordings));

        tapItem(recordings, 3);
        assertTrue(nextStarted(music).getStringExtra("video_url").endsWith("/Voice Recorder/idea.m4a"));

        deleteRow(recordings, 1);
        assertFalse(call.exists());
        assertEquals("File successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("mom.3gpp", "memo.mp3", "idea.m4a", "lecture.m4a"), names(recordings));

        // a file already gone stays listed, with the failure
        assertTrue(memo.delete());
        deleteRow(recordings, 1);
        assertEquals("File not deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(4, recordings.getAdapter().getCount());
    }

    @Test
    public void emptyFoldersShowNoMusicInEitherTab() throws Exception {
        folders("Download", "Record/Call");
        MusicActivity music = openFromHub(MUSIC);

        for (int tab = 0; tab < 2; tab++) {
            MusicListBinding page = tab(music, tab);
            assertEquals(0, page.musicList.getAdapter().getCount());
            assertEmpty(page.musicList, page.noMusicText);
        }
    }

    /** The row's menu button, then "Delete" in the menu it shows. */
    private static void deleteRow(ListView rows, int position) {
        View row = rows.getAdapter().getView(position, null, rows);
        click(row.findViewById(R.id.musicAction));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.deleteItem, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
