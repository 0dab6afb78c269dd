package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The player, opened from the hub's Storage browser on a video file. */
public class PlayerTest extends FilesTestBase {

    private static View fab(PlayVideoActivity player, int id) {
        return player.findViewById(R.id.fab_audio_layout).findViewById(id);
    }

    @Test
    public void playsTheVideoAndItsButtonSharesAndDeletes() throws Exception {
        File video = media("Movies/trip.mp4");
        installShareTarget();
        PlayVideoActivity player = openInStorage(video, PlayVideoActivity.class, "video_url");

        assertEquals(video.getPath(), player.simpleExoplayer.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertTrue(player.simpleExoplayer.getPlayWhenReady());
        assertEquals(player.simpleExoplayer, ((PlayerView) player.findViewById(R.id.exoplayerView)).getPlayer());

        click(fab(player, R.id.fabSetting));
        assertEquals(View.VISIBLE, fab(player, R.id.layoutFabShare).getVisibility());
        assertEquals(View.VISIBLE, fab(player, R.id.layoutFabDelete).getVisibility());

        click(fab(player, R.id.layoutFabShare));
        Intent share = sharedFile(player, video);
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("video/mp4", share.getType());

        click(fab(player, R.id.layoutFabDelete));
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        assertEquals("Video successfully deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoneFileStaysOpenWithNotDeletedAndNoAppMeansNoShare() throws Exception {
        File video = media("Movies/trip.mp4");
        PlayVideoActivity player = openInStorage(video, PlayVideoActivity.class, "video_url");
        click(fab(player, R.id.fabSetting));

        click(fab(player, R.id.layoutFabShare));
        assertNull("shared with no app to take it", shared(player));

        assertTrue(video.delete());
        click(fab(player, R.id.layoutFabDelete));
        assertFalse(player.isFinishing());
        assertEquals("Video not deleted.", ShadowToast.getTextOfLatestToast());

        click(fab(player, R.id.fabSetting));
        assertEquals(View.INVISIBLE, fab(player, R.id.layoutFabShare).getVisibility());
    }
}
