package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.music.activity.MusicActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import audio.list.ui.AudioListFragment;
import audio.list.ui.MusicListFragment;

/** Job 42: Music and recordings, from the hub's Music tile (position 2 from Android 11). */
public class MusicTest extends MediaTestBase {

    private MusicActivity openMusic() throws Exception {
        FilesActivity hub = openHub();
        tapFile(hub, 2);
        MusicActivity music = openNext(hub);
        settle(100);
        return music;
    }

    private static ListView list(MusicActivity music, int tab) {
        ViewPager pager = music.binding.viewPager;
        pager.setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Object page = pager.getAdapter().instantiateItem(pager, tab);
        return tab == 0 ? ((AudioListFragment) page).binding.musicList : ((MusicListFragment) page).binding.musicList;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Uri) list.getAdapter().getItem(i)).getLastPathSegment());
        return names;
    }

    @Test
    public void musicTabListsMessengerAudioAndDownloadsAndARowPlays() throws Exception {
        File song = media("Download/song one.mp3");
        media("Download/readme.txt");
        media("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/voice.mp3");
        media("Telegram/Telegram Audio/clip.3gpp");
        media("Record/Call/call.m4a");
        MusicActivity music = openMusic();

        assertEquals("Music", music.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Others", music.binding.tabLayout.getTabAt(1).getText());
        ListView songs = list(music, 0);
        assertEquals(List.of("song one.mp3", "voice.mp3", "clip.3gpp"), names(songs));

        tapRow(songs, 0);
        Intent play = nextStarted(music);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(song.getPath(), play.getStringExtra("video_url"));
    }
}
