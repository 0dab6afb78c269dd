package com.bravalia.allinone.onlineshopping;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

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

    /** From LauncherScreenActivity through the profile gate ("do later") to MainActivity, as a first-run user. */
    protected MainActivity startMain() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherScreenActivity.class).setup().get();
        Activity gate = openNext(launcher);
        gate.findViewById(R.id.doLater).performClick();
        MainActivity main = openNext(gate);
        settle(300);
        return main;
    }

    /** Clicks a view and runs what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
