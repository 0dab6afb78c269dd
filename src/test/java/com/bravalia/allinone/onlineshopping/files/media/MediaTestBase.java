package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;
import com.bravalia.allinone.onlineshopping.files.storage.activity.StorageActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the media job tests share: the Files hub reached from the bottom bar, taps on its grid, a
 * MediaStore that lists the rows a test inserts (as the device's media scanner would), and an app
 * that takes ACTION_SEND shares.
 */
abstract class MediaTestBase extends AppTestBase {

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
    public void mediaStore() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Each test has its own external storage folder, but FileProvider keeps the first one's
        // roots for the life of the JVM: forget them, as a fresh app process would.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** A file in external storage with the next (newer) modification time. */
    protected File media(String path) throws Exception {
        File file = storageFile(path, "media " + path);
        file.setLastModified(modified * 1000);
        modified += 10;
        return file;
    }

    /** A real (solid grey) PNG picture of this size in external storage. */
    protected static File picture(String path, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width * 3; x++) raw.write(0x80);
        }
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.FileOutputStream(file))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.array());
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
                raw.writeTo(z);
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
        }
        return file;
    }

    private static void chunk(java.io.DataOutputStream out, String type, byte[] data) throws java.io.IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** The row the media scanner would write for the file, into Images or Video. */
    protected void scanned(Uri table, File file) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        context.getContentResolver().insert(table, row);
    }

    /** An empty folder (a FileObserver of the screen watches it). */
    protected static File folder(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        dir.mkdirs();
        return dir;
    }

    /** Bottom bar "Files": the storage permission asked with request 60555 and granted, then the hub. */
    protected FilesActivity openHub() throws Exception {
        // a device with a camera (the hub's torch takes the first camera id)
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_files));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull("Files asked for no permission", request);
        assertEquals(60555, request.requestCode);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        FilesActivity hub = openNext(main);
        settle(100);
        return hub;
    }

    /** A finger tap on the hub's file grid at this position (its RecyclerItemTouchListener). */
    protected static void tapFile(FilesActivity hub, int position) {
        RecyclerView grid = hub.findViewById(R.id.fileRecyclerView);
        View item = grid.getLayoutManager().findViewByPosition(position);
        assertNotNull("hub grid item " + position + " not shown", item);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent lift = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        grid.dispatchTouchEvent(press);
        grid.dispatchTouchEvent(lift);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The hub's Storage tile (position 4 from Android 11), then a tap on each folder of the file's
     * path and on the file: the activity the Storage browser started for it.
     */
    protected static Intent openInStorage(FilesActivity hub, File file) {
        tapFile(hub, 4);
        StorageActivity storage = Robolectric.buildActivity(StorageActivity.class, nextStarted(hub)).setup().get();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File step = new File(root);
        for (String name : file.getAbsolutePath().substring(root.length() + 1).split("/")) {
            step = new File(step, name);
            int row = storage.pathList.indexOf(step.getPath());
            assertTrue(step + " not listed in Storage", row >= 0);
            tapRow(storage.binding.documentList, row);
        }
        Intent next = nextStarted(storage);
        assertNotNull("Storage opened nothing for " + file, next);
        return next;
    }

    /** A tap on a row of a list or grid, and what the tap posted. */
    protected static void tapRow(android.widget.AdapterView<?> list, int position) {
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app that takes shared files (ACTION_SEND of any type), so the share buttons have a target. */
    protected void installShareTarget() throws Exception {
        ComponentName target = new ComponentName("com.example.sharetarget", "com.example.sharetarget.Send");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    /** The share (ACTION_SEND) started since the last look, or null. */
    protected static Intent shared(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_SEND.equals(next.getAction())) return next;
        }
        return null;
    }

    /** The FileProvider uri the app hands out for a file in external storage. */
    protected static String providerUri(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return "content://com.bravalia.allinone.onlineshopping.fileprovider/external_files"
                + file.getAbsolutePath().substring(root.length());
    }
}
