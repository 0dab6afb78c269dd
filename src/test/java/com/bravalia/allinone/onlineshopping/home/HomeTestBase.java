package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.activity.LauncherScreenActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.coupon.fragment.HomeFragment;

/** What the Home-tab job tests share: the Home tab, taps on its rows, the intents it starts. */
abstract class HomeTestBase extends AppTestBase {

    /** A device creates the providers of the app's manifest at start; Picasso's gives Picasso its context. */
    @Before
    public void manifestProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravalia.allinone.onlineshopping.com.squareup.picasso");
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Home tab");
    }

    /** A Home-tab button, clicked. */
    static void clickHome(MainActivity main, int id) {
        click(home(main).requireView().findViewById(id));
    }

    /** A second start of the app by a user who passed the gate before: the gate forwards to MainActivity itself. */
    static MainActivity restart() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherScreenActivity.class).setup().get();
        Activity gate = openNext(launcher);
        MainActivity main = openNext(gate);
        settle(300);
        return main;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The first text shown in a row of a list. */
    static String rowText(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return firstText(row);
    }

    static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = firstText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger tap on a row (the lists that use RecyclerItemTouchListener read touches, not clicks). */
    static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the next activity of this app that the given one started. Started intents are kept in one
     * queue for the whole app, so what earlier screens started is dropped here.
     */
    static <T extends Activity> T enter(Activity from) throws ClassNotFoundException {
        T next = openNext(from);
        started(next);
        return next;
    }

    /** Opens the activity an intent names, dropping what earlier screens started. */
    static <T extends Activity> T enter(Intent intent) throws ClassNotFoundException {
        T next = open(intent);
        started(next);
        return next;
    }

    /** Every intent the activity started since the last call, this app's and other apps'. */
    static List<Intent> started(Activity from) {
        List<Intent> all = new ArrayList<>();
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) all.add(next);
        return all;
    }

    /** The one intent the activity started since the last call. */
    static Intent onlyStarted(Activity from) {
        List<Intent> all = started(from);
        assertEquals("started: " + all, 1, all.size());
        return all.get(0);
    }

    /** Another app on the device, with its label. */
    void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
