package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.archives.activity.ArchivesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The archives list. */
public class ArchivesTest extends FilesTestBase {

    private static ListView list(ArchivesActivity archives) {
        return archives.findViewById(R.id.archives_list);
    }

    @Test
    public void listsZipAndRarOpensOneOutsideAndTheRowMenuDeletes() throws Exception {
        storageFile("Download/backup.zip", "zip");
        storageFile("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/chat.zip", "zip");
        storageFile("Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Documents/catalog.zip", "zip");
        File rar = storageFile("Telegram/Telegram Documents/old.rar", "rar");
        storageFile("Download/report.pdf", "%PDF-1.4");
        ArchivesActivity archives = openFromHub(ARCHIVES);

        assertEquals(archives.getString(R.string.archives), text(archives.findViewById(R.id.titleText)));
        ListView list = list(archives);
        assertEquals(Arrays.asList("backup.zip", "chat.zip", "catalog.zip", "old.rar"), texts(list, R.id.documentName));

        // Opening needs an outside app: without one a message says so.
        click(row(list, R.id.documentName, "backup.zip"));
        assertEquals(archives.getString(R.string.you_donnot_have_app), ShadowToast.getTextOfLatestToast());
        installViewer();
        drain(archives);
        click(row(list, R.id.documentName, "backup.zip"));
        Intent view = shadowOf(archives).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.bravalia.allinone.onlineshopping.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/Download/backup.zip"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(row(list, R.id.documentName, "old.rar").findViewById(R.id.documentAction));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.deleteItem, 0);
        assertFalse(rar.exists());
        assertEquals("File successfully deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("backup.zip", "chat.zip", "catalog.zip"), texts(list, R.id.documentName));
    }

    @Test
    public void withoutArchivesTheEmptyTextShows() throws Exception {
        storageFile("Download/report.pdf", "%PDF-1.4");
        ArchivesActivity archives = openFromHub(ARCHIVES);
        assertEmpty(list(archives), archives.findViewById(R.id.noDocumentTxt));
    }
}
