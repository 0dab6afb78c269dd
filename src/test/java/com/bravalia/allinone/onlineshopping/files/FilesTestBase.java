package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The way to the files and tools hub, and taps on what it shows; shared by the files tests. */
public abstract class FilesTestBase extends AppTestBase {
    // Grid positions from Android 11 (the tests run on API 35).
    protected static final int DOCUMENTS = 3, STORAGE = 4, ARCHIVES = 5;

    /**
     * FileProvider keeps its roots in a static cache; each Robolectric test has another external storage
     * folder, so the roots of an earlier test would not contain this test's files.
     */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Main screen -> bottom bar "Files" -> storage permission (request 60555) granted -> FilesActivity. */
    protected FilesActivity openHub() throws Exception {
        MainActivity main = startMain();
        ShadowActivity.PermissionsRequest request = requestFiles(main);
        shadowOf(main).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return openNext(main);
    }

    /** Taps the bottom bar's Files item and returns the permission request it made. */
    protected static ShadowActivity.PermissionsRequest requestFiles(MainActivity main) {
        while (nextStarted(main) != null) ; // screens started on the way here (the first-run intro)
        click(main.findViewById(R.id.navigation_files));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no permission requested", request);
        assertEquals(60555, request.requestCode);
        return request;
    }

    /** Opens the hub's file-grid entry and the activity it starts. */
    protected <T extends android.app.Activity> T openFromHub(int position) throws Exception {
        FilesActivity hub = openHub();
        tap(hub.findViewById(R.id.fileRecyclerView), position);
        return openNext(hub);
    }

    /** A tap on a grid item, as the RecyclerView's touch listener (a GestureDetector) receives it. */
    protected static void tap(RecyclerView grid, int position) {
        View item = grid.getLayoutManager().findViewByPosition(position);
        assertNotNull("no item at " + position, item);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0);
        grid.dispatchTouchEvent(down);
        grid.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Makes a package look installed. */
    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** An outside app that views files of any type (so ACTION_VIEW resolves). */
    protected void installViewer() {
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(viewer);
        for (String type : new String[]{null, "*/*"}) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("content");
            try {
                if (type != null) filter.addDataType(type);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        }
    }
}
