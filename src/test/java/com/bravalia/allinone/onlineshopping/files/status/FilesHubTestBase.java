package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The way into the file screens of jobs 34-36 and 47 (bottom bar Files, the storage permission, a tile
 * of the hub's file grid) and what their tests do there: taps on grid items, shares, overlays.
 */
abstract class FilesHubTestBase extends AppTestBase {
    // The hub's file grid from Android 11 (the tests run on API 35).
    static final int DOWNLOADS = 0, STATUS_SAVER = 1, TELEGRAM = 6;

    /**
     * FileProvider keeps the roots it read in a static cache, while each test has its own external
     * storage folder: forget them, so the shares of this test get this test's roots.
     */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Main screen -> bottom bar Files -> storage permission (request 60555) granted -> a tile of the hub. */
    protected <T extends Activity> T openFromHub(int tile) throws Exception {
        MainActivity main = startMain();
        click(main.findViewById(R.id.navigation_files));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(60555, request.requestCode);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(60555, request.requestedPermissions, new int[request.requestedPermissions.length]);
        FilesActivity hub = openNext(main);

        // A finger tap on the tile, as the grid's RecyclerItemTouchListener (a GestureDetector) reads it.
        RecyclerView grid = hub.findViewById(R.id.fileRecyclerView);
        View item = grid.getLayoutManager().findViewByPosition(tile);
        assertNotNull("no hub tile " + tile, item);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        T screen = openNext(hub);
        settle(100);
        return screen;
    }

    /** Makes a package look installed, as the hub's isPackageInstalled check sees it. */
    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** An app that takes shared files (ACTION_SEND of any type), so the share buttons find a handler. */
    protected void installShareTarget() throws Exception {
        ComponentName target = new ComponentName("com.example.sharetarget", "com.example.sharetarget.Send");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    /** Empty folders in external storage (the screens' folder observers watch them). */
    protected static void folders(String... paths) {
        for (String path : paths) new File(Environment.getExternalStorageDirectory(), path).mkdirs();
    }

    /** Taps a grid cell the way AdapterView reports it to the screen's OnItemClickListener. */
    protected static void tapItem(AdapterView<?> grid, int position) throws InterruptedException {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        settle(100);
    }

    /** The file names a grid or list shows, in order (its items are file uris). */
    protected static List<String> names(AdapterView<?> grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((Uri) grid.getAdapter().getItem(i)).getLastPathSegment());
        return names;
    }

    /** A file in external storage, modified at the given second (the screens list newest first). */
    protected static File file(String path, String content, long modifiedSecond) throws Exception {
        File file = storageFile(path, content);
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    /** The fragment of the given type the activity holds (a pager page or an overlay), or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /** The stream of the ACTION_SEND the activity started last, with the MIME type it was sent as. */
    protected static String shared(Activity activity) {
        for (Intent send; (send = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_SEND.equals(send.getAction())) return send.getType() + " " + send.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        throw new AssertionError("nothing shared");
    }

    /** What a share of the file in external storage at this path carries: the app's FileProvider uri. */
    protected static String stream(String type, String path) {
        return type + " " + Uri.parse("content://com.bravalia.allinone.onlineshopping.fileprovider/external_files/")
                .buildUpon().appendEncodedPath(Uri.encode(path, "/")).build();
    }
}
