package com.bravalia.allinone.onlineshopping;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import com.bravalia.allinone.onlineshopping.activity.LauncherScreenActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** What every job test shares: the backend stand-in, the app's start, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        BackendStandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** The manifest's content providers that a device starts before the app runs (Robolectric starts none). */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
    }

    /**
     * FileProvider keeps the roots it read in a static cache, while each test has its own external storage
     * folder: forget them, as a fresh app process would, so this test's files get this test's roots.
     */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The app's preference file, where almost every job keeps its state. */
    protected SharedPreferences prefs() {
        return context.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
    }

    /** Runs the main looper while the stand-in answers, until the condition holds (fails after 10 s). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(25);
        }
    }

    /** Lets pending requests and tasks finish for a while, for checks that something did not happen. */
    protected static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity of this app that the given one started (intents for other apps are skipped). */
    protected static Intent nextStarted(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(from.getPackageName())) return next;
        }
        return null;
    }

    /** Opens the next activity of this app that the given one started. */
    protected static <T extends Activity> T openNext(Activity from) throws ClassNotFoundException {
        Intent next = nextStarted(from);
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), next);
        return open(next);
    }

    /** Every intent started since the last look, this app's and other apps' (Robolectric keeps one list for the whole app). */
    protected static List<Intent> started(Activity from) {
        List<Intent> all = new ArrayList<>();
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) all.add(next);
        return all;
    }

    /** Forgets the intents started so far, for checks that nothing else starts. */
    protected static void drain(Activity from) {
        started(from);
    }

    /** LauncherScreenActivity, started as from the device's launcher, and the profile gate it opens. */
    protected static <T extends Activity> T openGate() throws ClassNotFoundException {
        return openNext(Robolectric.buildActivity(LauncherScreenActivity.class).setup().get());
    }

    /**
     * From LauncherScreenActivity through the profile gate ("do later") to MainActivity, as a first-run user
     * (or, on a later launch, as the gate opens it by itself).
     * What the screens before MainActivity started (the first-run intro) is forgotten; what MainActivity starts is kept.
     */
    protected MainActivity startMain() throws Exception {
        Activity gate = openGate();
        // On a later launch the gate goes on to MainActivity by itself and shows no form
        if (!gate.isFinishing()) gate.findViewById(R.id.doLater).performClick();
        Intent main = nextStarted(gate);
        assertNotNull("the profile gate opened no main screen", main);
        drain(gate);
        MainActivity screen = open(main);
        settle(300);
        return screen;
    }

    /** Clicks a view and runs what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a TextView shows. */
    protected static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    /** A finger tap on a row or grid item (lists that use RecyclerItemTouchListener read touches, not clicks). */
    protected static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no item at " + position, item);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on an item of a ListView or GridView, as the AdapterView reports it to its OnItemClickListener. */
    protected static void tapItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of this type the activity holds (a tab, a pager page or an overlay), or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Another app on the device, with its label. */
    protected void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** An activity of another app that answers this filter, so the intents it matches resolve. */
    protected void installActivity(String packageName, IntentFilter filter) {
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** Chrome, answering web links and the Custom Tabs service (no browser exists under Robolectric). */
    protected void installChrome() {
        install("com.android.chrome", "Chrome");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        installActivity("com.android.chrome", links);
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName tabs = new ComponentName("com.android.chrome", "org.chromium.chrome.browser.customtabs.CustomTabsConnectionService");
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(tabs,
                new TabsService().onBind(new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)));
    }

    /** The first Custom Tab launch the activity started (other started intents are skipped), or null. */
    protected static Intent nextTab(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction()) && next.hasExtra("android.support.customtabs.extra.SESSION")) return next;
        }
        return null;
    }

    /** Chrome's side of a Custom Tabs connection: accepts every session. */
    private static class TabsService extends CustomTabsService {
        @Override protected boolean warmup(long flags) { return true; }
        @Override protected boolean newSession(CustomTabsSessionToken token) { return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken t, Uri url, Bundle extras, List<Bundle> others) { return true; }
        @Override protected Bundle extraCommand(String name, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken t, Bundle bundle) { return true; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken t, Uri origin) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken t, String message, Bundle extras) { return RESULT_FAILURE_DISALLOWED; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken t, int relation, Uri origin, Bundle extras) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken t, Uri uri, int purpose, Bundle extras) { return false; }
    }

    /** No network: what the app's connectivity checks see. */
    protected void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
    }

    /** A file in the device's external storage, folders made as needed. */
    protected static File storageFile(String path, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
