package com.bravalia.allinone.onlineshopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.activity.LauncherScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendStandIn;

/**
 * The app's host here: starts the backend stand-in, launches LauncherScreenActivity under
 * Robolectric, follows each activity that the app starts (first run: the intro, then the profile
 * gate; after "do later", MainActivity) and writes a PNG of each screen to target/screens/.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        BackendStandIn.start();
        screens.mkdirs();
        follow(Robolectric.buildActivity(LauncherScreenActivity.class).setup().get());
    }

    /** Opens every activity that this one started, then does what a first-run user does on it. */
    private void follow(Activity activity) throws Exception {
        settle();
        snap(activity, "");
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) continue;
            follow(Robolectric.buildActivity(classOf(next), next).setup().get());
        }
        View skip = activity.findViewById(R.id.skip);
        View later = activity.findViewById(R.id.doLater);
        if (skip != null && !activity.isFinishing()) {
            skip.performClick();
        } else if (later != null) {
            later.performClick();
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) follow(Robolectric.buildActivity(classOf(next), next).setup().get());
            }
        } else if (activity.findViewById(R.id.viewpager) instanceof ViewPager) {
            ViewPager pager = activity.findViewById(R.id.viewpager);
            pager.setCurrentItem(1);
            settle();
            snap(activity, "-shop-tab");
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            settle();
            snap(activity, "-drawer");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets the requests to the stand-in come back and their answers reach the screen. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void snap(Activity activity, String what) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s%s.png", ++shot, activity.getClass().getSimpleName(), what));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
