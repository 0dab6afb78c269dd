package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.documents.activity.OpenTxtFileActivity;
import com.bravalia.allinone.onlineshopping.files.documents.activity.PdfViewActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.StorageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The storage browser. */
public class StorageTest extends FilesTestBase {

    private static List<String> names(StorageActivity storage) {
        return texts(storage.binding.documentList, R.id.lr_tvFileName);
    }

    /** A tap on the row showing this name, as the ListView passes it to its item click listener. */
    private static void open(StorageActivity storage, String name) {
        ListView list = storage.binding.documentList;
        View row = row(list, R.id.lr_tvFileName, name);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static void delete(StorageActivity storage, String name) {
        click(row(storage.binding.documentList, R.id.lr_tvFileName, name).findViewById(R.id.documentAction));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.deleteItem, 0);
    }

    private static String title(StorageActivity storage) {
        return storage.binding.titleText.getText().toString();
    }

    @Test
    public void walksStorageFoldersFirstOpensByTypeDeletesAndGoesBack() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        storageFile("Docs/note.txt", "a note");
        storageFile("Docs/paper.pdf", "%PDF-1.4");
        File zip = storageFile("backup.zip", "zip");
        storageFile(".hidden.txt", "hidden");
        folders(".secret");
        StorageActivity storage = openFromHub(STORAGE);

        assertEquals(storage.getString(R.string.storage), title(storage));
        List<String> names = names(storage);
        assertTrue(names.containsAll(Arrays.asList("Docs", "backup.zip")));
        assertFalse(names.contains(".hidden.txt") || names.contains(".secret") || names.contains("../"));
        // Folders first, then files.
        boolean seenFile = false;
        for (String name : names) {
            boolean folder = new File(root, name).isDirectory();
            assertFalse(name + " listed after a file", folder && seenFile);
            seenFile |= !folder;
        }

        open(storage, "Docs");
        assertEquals("Docs", title(storage));
        assertEquals("../", names(storage).get(0));
        assertTrue(names(storage).containsAll(Arrays.asList("note.txt", "paper.pdf")));

        open(storage, "note.txt");
        openedFile(storage, OpenTxtFileActivity.class, "file_path", new File(root, "Docs/note.txt"));
        open(storage, "paper.pdf");
        assertEquals(PdfViewActivity.class.getName(), nextStarted(storage).getComponent().getClassName());

        // Back: the parent folder, here the storage root (its title is the folder's name, "Storage" for ".../0").
        storage.onBackPressed();
        assertTrue(names(storage).contains("Docs"));
        assertFalse(names(storage).contains("../"));

        delete(storage, "backup.zip");
        assertFalse(zip.exists());

        storage.onBackPressed();
        assertTrue(storage.isFinishing());
    }

    @Test
    public void backAtAnEmptyRootClosesTheScreen() throws Exception {
        StorageActivity storage = openFromHub(STORAGE);
        assertTrue(names(storage).isEmpty());
        storage.onBackPressed();
        assertTrue(storage.isFinishing());
    }

    @Test
    public void emptyFolderOtherTypesAndFolderDelete() throws Exception {
        folders("Empty");
        File docs = storageFile("Docs/inner/deep.txt", "deep").getParentFile().getParentFile();
        storageFile("song.mp3", "mp3");
        storageFile("data.bin", "bin");
        StorageActivity storage = openFromHub(STORAGE);

        open(storage, "Empty");
        assertEquals(Arrays.asList("../"), names(storage));
        open(storage, "../");
        assertTrue(names(storage).contains("Empty"));

        // Audio goes to the player; types without a viewer of their own go outside, or say there is none.
        open(storage, "song.mp3");
        Intent play = nextStarted(storage);
        assertEquals("com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity",
                play.getComponent().getClassName());
        assertTrue(play.getStringExtra("video_url").endsWith("/song.mp3"));
        open(storage, "data.bin");
        assertEquals(storage.getString(R.string.you_donnot_have_app), ShadowToast.getTextOfLatestToast());
        installViewer();
        open(storage, "data.bin");
        Intent view = shadowOf(storage).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.bravalia.allinone.onlineshopping.fileprovider", view.getData().getAuthority());

        // A folder's row menu deletes the folder with everything in it.
        delete(storage, "Docs");
        assertFalse(docs.exists());
    }
}
