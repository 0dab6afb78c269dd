package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.StorageActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the files tests share (here and in files/media and files/status): the hub behind the bottom bar's
 * Files item and taps on its grids, files in external storage, a MediaStore that lists the rows a test
 * inserts (as the device's media scanner would), and outside apps that view or take shared files.
 */
public abstract class FilesTestBase extends AppTestBase {
    // The hub's file grid from Android 11 (the tests run on API 35).
    protected static final int DOWNLOADS = 0, STATUS_SAVER = 1, MUSIC = 2, DOCUMENTS = 3, STORAGE = 4, ARCHIVES = 5, TELEGRAM = 6;

    /** The device's media provider: the rows a test inserts, newest (date_modified) first. */
    public static class MediaStoreStandIn extends ContentProvider {
        private final List<Uri> uris = new ArrayList<>();
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> found = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) if (uris.get(i).equals(uri)) found.add(rows.get(i));
            found.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.MediaColumns.DATE_MODIFIED), a.getAsLong(MediaStore.MediaColumns.DATE_MODIFIED)));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : found) {
                Object[] values = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) values[c] = row.get(projection[c]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private long modified = 1_000;

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Main screen -> bottom bar "Files" -> storage permission (request 60555) granted -> FilesActivity. */
    protected FilesActivity openHub() throws Exception {
        MainActivity main = startMain();
        ShadowActivity.PermissionsRequest request = requestFiles(main);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        FilesActivity hub = openNext(main);
        settle(100);
        return hub;
    }

    /** Taps the bottom bar's Files item and returns the permission request it made. */
    protected static ShadowActivity.PermissionsRequest requestFiles(MainActivity main) {
        click(main.findViewById(R.id.navigation_files));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no permission requested", request);
        assertEquals(60555, request.requestCode);
        return request;
    }

    /** Opens the hub's file-grid entry at this position and the activity it starts. */
    protected <T extends Activity> T openFromHub(int position) throws Exception {
        FilesActivity hub = openHub();
        tap(hub.findViewById(R.id.fileRecyclerView), position);
        T screen = openNext(hub);
        settle(100);
        return screen;
    }

    /**
     * A screen the hub shows only below Android 11: on this SDK it is opened with the Intent the hub's
     * own code builds for that tile.
     */
    protected <T extends Activity> T openHubEntry(Class<T> type) throws Exception {
        FilesActivity hub = openHub();
        T screen = open(new Intent(hub.getApplicationContext(), type));
        settle(100);
        return screen;
    }

    /**
     * The hub's Storage tile, then a tap on each folder of the file's path and on the file: the screen the
     * Storage browser opened for it, checked to be this one and handed the file's path in this extra.
     */
    protected <T extends Activity> T openInStorage(File file, Class<T> screen, String pathExtra) throws Exception {
        StorageActivity storage = openFromHub(STORAGE);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File step = new File(root);
        for (String name : file.getAbsolutePath().substring(root.length() + 1).split("/")) {
            step = new File(step, name);
            int row = storage.pathList.indexOf(step.getPath());
            assertTrue(step + " not listed in Storage", row >= 0);
            tapItem(storage.binding.documentList, row);
        }
        return open(openedFile(storage, screen, pathExtra, file));
    }

    /** The screen the activity started next, checked to be this one and handed the file's path in this extra. */
    protected static Intent openedFile(Activity from, Class<? extends Activity> screen, String pathExtra, File file) {
        Intent next = nextStarted(from);
        assertNotNull(screen.getSimpleName() + " not started for " + file, next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra(pathExtra));
        return next;
    }

    /** Shows a page of a pager (a tab of the screen) and returns the fragment at that page. */
    @SuppressWarnings("unchecked")
    protected static <T> T showPage(ViewPager pager, int page) throws InterruptedException {
        pager.setCurrentItem(page);
        settle(100);
        return (T) pager.getAdapter().instantiateItem(pager, page);
    }

    /** The texts of a view id in each row a list or grid shows, in order. */
    protected static List<String> texts(ViewGroup list, int textId) {
        if (list instanceof ListView) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            out.add(text.getText().toString());
        }
        return out;
    }

    /** The row of a ListView whose text view shows the given text. */
    protected static View row(ListView list, int textId, String text) {
        texts(list, textId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The file names a grid or list shows, in order (its items are file uris). */
    protected static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Uri) list.getAdapter().getItem(i)).getLastPathSegment());
        return names;
    }

    /** An empty list: hidden, with its "nothing here" text shown instead. */
    protected static void assertEmpty(View list, View emptyText) {
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, emptyText.getVisibility());
    }

    /** A file in external storage, modified at the given second (the screens list newest first). */
    protected static File file(String path, String content, long modifiedSecond) throws Exception {
        File file = storageFile(path, content);
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    /** A file in external storage with the next (newer) modification time. */
    protected File media(String path) throws Exception {
        File file = file(path, "media " + path, modified);
        modified += 10;
        return file;
    }

    /** Empty folders in external storage (the screens' folder observers watch them). */
    protected static void folders(String... paths) {
        for (String path : paths) new File(Environment.getExternalStorageDirectory(), path).mkdirs();
    }

    /** The row the media scanner would write for the file, into Images or Video. */
    protected void scanned(Uri table, File file) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        context.getContentResolver().insert(table, row);
    }

    /** An outside app that views files of any type (so ACTION_VIEW resolves). */
    protected void installViewer() throws Exception {
        IntentFilter any = new IntentFilter(Intent.ACTION_VIEW);
        any.addCategory(Intent.CATEGORY_DEFAULT);
        any.addDataScheme("content");
        installActivity("com.example.viewer", any);
        IntentFilter typed = new IntentFilter(any);
        typed.addDataType("*/*");
        installActivity("com.example.viewer", typed);
    }

    /** An app that takes shared files (ACTION_SEND of any type), so the share buttons have a target. */
    protected void installShareTarget() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        installActivity("com.example.sharetarget", filter);
    }

    /** The share (ACTION_SEND) started since the last look, or null. */
    protected static Intent shared(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_SEND.equals(next.getAction())) return next;
        }
        return null;
    }

    /** The share started since the last look, checked to carry the app's FileProvider uri of this file in external storage. */
    protected static Intent sharedFile(Activity from, File file) {
        Intent share = shared(from);
        assertNotNull("nothing shared", share);
        String path = file.getAbsolutePath().substring(Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1);
        assertEquals(Uri.parse("content://com.bravalia.allinone.onlineshopping.fileprovider/external_files/").buildUpon()
                .appendEncodedPath(Uri.encode(path, "/")).build(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        return share;
    }

    /**
     * The pager or player laid over the screen (a fragment of this type): its floating menu shares the file
     * it shows (as this MIME type) and deletes it, with this message, and the overlay closes.
     */
    protected static void shareAndDelete(FragmentActivity screen, Class<? extends Fragment> overlay, String type, File file, String deleted) {
        Fragment shown = fragment(screen, overlay);
        assertNotNull(overlay.getSimpleName() + " not shown", shown);
        click(shown.requireView().findViewById(R.id.fabSetting));
        click(shown.requireView().findViewById(R.id.fabShare));
        assertEquals(type, sharedFile(screen, file).getType());
        click(shown.requireView().findViewById(R.id.fabDelete));
        assertFalse(file.exists());
        assertEquals(deleted, ShadowToast.getTextOfLatestToast());
        assertNull(fragment(screen, overlay));
    }
}
