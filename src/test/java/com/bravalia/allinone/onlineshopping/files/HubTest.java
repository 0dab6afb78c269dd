package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.music.activity.MusicActivity;
import com.bravalia.allinone.onlineshopping.files.status.activity.StatusActivity;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.TelegramActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The files and tools hub behind the bottom bar's Files item. */
public class HubTest extends FilesTestBase {

    @Test
    public void filesItemOpensHubWithGridsAndInstalledMessengers() throws Exception {
        install("com.whatsapp", "WhatsApp");
        install("org.telegram.messenger", "Telegram");
        FilesActivity hub = openHub();

        RecyclerView files = hub.findViewById(R.id.fileRecyclerView);
        assertEquals(Arrays.asList("Downloads", "Status Saver", "Music", "Documents", "Storage", "Archives", "Telegram"),
                texts(files, R.id.fileName));
        assertEquals(Arrays.asList("Torch", "Live Score", "Horoscope", "Calculator", "Dictionary", "Speed Test",
                "Weather", "QR Scanner", "Translator"), texts(hub.findViewById(R.id.toolsRecyclerView), R.id.fileName));

        tap(files, STATUS_SAVER);
        assertEquals(StatusActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        tap(files, TELEGRAM);
        assertEquals(TelegramActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void messengerEntriesSayWhenTheAppIsMissing() throws Exception {
        FilesActivity hub = openHub();
        RecyclerView files = hub.findViewById(R.id.fileRecyclerView);

        tap(files, STATUS_SAVER);
        assertEquals(hub.getString(R.string.whatsapp_not_install), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(hub));

        tap(files, TELEGRAM);
        assertEquals(hub.getString(R.string.telegram_not_install), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(hub));

        // From Android 11, position 2 is Music, which needs no messenger.
        tap(files, MUSIC);
        assertEquals(MusicActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void deniedStoragePermissionKeepsTheMainScreen() throws Exception {
        MainActivity main = startMain();
        ShadowActivity.PermissionsRequest request = requestFiles(main);
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, -1);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
    }
}
