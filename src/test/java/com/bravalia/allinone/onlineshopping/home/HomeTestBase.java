package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.coupon.fragment.HomeFragment;

/** What the Home-tab job tests share: the Home tab, taps on its rows, the intents it starts. */
abstract class HomeTestBase extends AppTestBase {

    static HomeFragment home(MainActivity main) {
        HomeFragment home = fragment(main, HomeFragment.class);
        assertNotNull("no Home tab", home);
        return home;
    }

    /** A Home-tab button, clicked. */
    static void clickHome(MainActivity main, int id) {
        click(home(main).requireView().findViewById(id));
    }

    /** The main screen, a Home-tab button, and the screen it opens. */
    <T extends Activity> T openFromHome(int button) throws Exception {
        MainActivity main = startMain();
        clickHome(main, button);
        return enter(main);
    }

    /** A second start of the app by a user who passed the gate before: the gate forwards to MainActivity itself. */
    static MainActivity restart() throws Exception {
        MainActivity main = openNext(openGate());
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

    /** The row a ListView shows at this position. */
    static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    /**
     * Opens the next activity of this app that the given one started. Started intents are kept in one
     * queue for the whole app, so what earlier screens started is dropped here.
     */
    static <T extends Activity> T enter(Activity from) throws ClassNotFoundException {
        T next = openNext(from);
        drain(next);
        return next;
    }

    /** Opens the activity an intent names, dropping what earlier screens started. */
    static <T extends Activity> T enter(Intent intent) throws ClassNotFoundException {
        T next = open(intent);
        drain(next);
        return next;
    }

    /** The one intent the activity started since the last call. */
    static Intent onlyStarted(Activity from) {
        List<Intent> all = started(from);
        assertEquals("started: " + all, 1, all.size());
        return all.get(0);
    }

    /** Offline: the app only says so, and opens nothing. */
    static void assertSaysOffline(Activity from) {
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(started(from).isEmpty());
    }

    /** The link of the one page the activity opened since the last call, checked to open in the app's CommonActivity. */
    static String openedPage(Activity from) {
        Intent page = onlyStarted(from);
        assertEquals(CommonActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("page_link");
    }
}
