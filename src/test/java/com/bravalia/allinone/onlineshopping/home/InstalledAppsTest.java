package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The installed messengers on the Home tab, for a quick share or launch. */
public class InstalledAppsTest extends HomeTestBase {

    private void launchable(String packageName) throws Exception {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        installActivity(packageName, launcher);
    }

    private static void tapIcon(MainActivity main, int position) {
        RecyclerView apps = list(main, R.id.installedAppsRecycler);
        View row = apps.getLayoutManager().findViewByPosition(position);
        click(row.findViewById(R.id.socialAppImage));
    }

    @Test
    public void installedMessengersShareTheAppOrOpen() throws Exception {
        install("com.whatsapp", "WhatsApp");
        install("org.telegram.messenger", "Telegram");
        install("com.facebook.katana", "Facebook");
        launchable("org.telegram.messenger");
        launchable("com.facebook.katana");
        MainActivity main = startMain();
        assertEquals(3, list(main, R.id.installedAppsRecycler).getAdapter().getItemCount());

        tapIcon(main, 0);
        Intent share = onlyStarted(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

        // Telegram opens the deals channel for the first three taps, then just launches.
        for (int tap = 1; tap <= 3; tap++) {
            tapIcon(main, 1);
            Intent channel = onlyStarted(main);
            assertEquals("https://telegram.me/example_deals_channel", channel.getDataString());
            assertEquals("org.telegram.messenger", channel.getPackage());
        }
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(context).getInt("CHECK_COUNT", 0));
        tapIcon(main, 1);
        assertEquals("org.telegram.messenger", onlyStarted(main).getComponent().getPackageName());

        tapIcon(main, 2);
        assertEquals("com.facebook.katana", onlyStarted(main).getComponent().getPackageName());
    }

    @Test
    public void anAppThatCannotBeLaunchedSaysSo() throws Exception {
        install("com.facebook.katana", "Facebook");
        MainActivity main = startMain();
        tapIcon(main, 0);
        assertEquals("com.facebook.katana Error, Please Try Again.", ShadowToast.getTextOfLatestToast());
        assertTrue(started(main).isEmpty());
    }
}
