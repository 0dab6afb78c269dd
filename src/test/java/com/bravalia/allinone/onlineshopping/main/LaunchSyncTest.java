package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.UUID;

import backend.BackendStandIn;

/** What MainActivity fetches and caches at launch, the install-source POST, the offline dialog, back twice. */
public class LaunchSyncTest extends AppTestBase {

    @Test
    public void launchCachesWhatTheServersAnswer() throws Exception {
        String deviceId = newDeviceId();
        installedFrom("utm_source=facebook_ads&utm_medium=banner");
        MainActivity main = startMain();
        waitFor("launch answers", () -> prefs().contains("RUNNING_TEXT") && prefs().contains("GAMES_DATA_JSON_VALUE")
                && prefs().contains("WEB_SEARCH_JSON_VALUE") && prefs().contains("GROUP_WEB_SEARCH_JSON_VALUE")
                && prefs().contains("STORE_TAG_ONE") && prefs().contains("CATEGORY_DEALS_OFFERS_JSON")
                && prefs().contains("dialogKey") && main.insertResult == 1);

        assertEquals("India", prefs().getString("USER_COUNTRY_NAME", null)); // countries.json: 127.* is India
        JSONObject running = new JSONArray(served("getRunningText")).getJSONObject(0);
        assertEquals(running.getString("text"), prefs().getString("RUNNING_TEXT", null));
        assertEquals(running.getString("link"), prefs().getString("RUNNING_LINK", null));
        assertEquals(new JSONObject(served("getWebSearch")).toString(), prefs().getString("WEB_SEARCH_JSON_VALUE", null));
        assertEquals(new JSONObject(served("games")).toString(), prefs().getString("GAMES_DATA_JSON_VALUE", null));
        assertEquals(new JSONObject(served("getCategoryDeals")).toString(), prefs().getString("CATEGORY_DEALS_OFFERS_JSON", null));
        JSONArray tags = new JSONArray(served("getTags"));
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            String key = tag.getString("category").equals("StoreTag") ? "STORE_TAG_ONE" : "CATEGORY_TAG_ONE";
            assertEquals(tag.getString("tag_one"), prefs().getString(key, null));
        }
        // group apps: the whole answer and a count per web category
        JSONObject groups = new JSONObject(served("getGroupAppDetails"));
        assertEquals(groups.toString(), prefs().getString("GROUP_WEB_SEARCH_JSON_VALUE", null));
        int food = 0;
        for (int i = 0; i < groups.getJSONArray("result").length(); i++) {
            if (groups.getJSONArray("result").getJSONObject(i).getString("web_category").equals("Food")) food++;
        }
        assertEquals(food, prefs().getInt("FOOD_COUNT", -1));

        // the latest offer: first banner shown in the popup, the next one due on the next launch
        assertTrue(main.launchDialog.isShowing());
        assertEquals(1, prefs().getInt("dialogKey", 0));

        // the install source went to the server once, and the server acknowledged it
        assertEquals(1, main.insertResult);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("APP_SOURCE_CHECK", false));
        assertTrue(posted(deviceId).contains("\"appSource\":\"facebook_ads\""));
    }

    @Test
    public void installSourceGoesOutOnceAndNotForPlayStoreInstalls() throws Exception {
        // installed from the Play store itself: nothing is reported
        String playDevice = newDeviceId();
        installedFrom("utm_source=google-play&utm_medium=organic");
        MainActivity main = startMain();
        settle(1500);
        assertEquals(0, main.insertResult);
        assertEquals("", posted(playDevice));

        // from a campaign: reported on the first launch only (a new id on the second would show up at the server)
        String firstId = newDeviceId();
        installedFrom("utm_source=newsletter");
        MainActivity campaign = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("install source answer", () -> campaign.insertResult == 1);
        assertTrue(posted(firstId).contains("newsletter"));
        String secondId = newDeviceId();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        assertEquals(0, again.insertResult);
        assertEquals("", posted(secondId));
    }

    @Test
    public void aReferrerWithoutASourceValueReportsNothing() throws Exception {
        String device = newDeviceId();
        installedFrom("utm_source");
        MainActivity main = startMain();
        settle(1500);
        assertEquals(0, main.insertResult);
        assertEquals("", posted(device));
    }

    @Test
    public void offlineLaunchShowsTheNoInternetDialog() throws Exception {
        goOffline();
        MainActivity main = startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.no_connection_re_connect), shadowOf(dialog).getMessage().toString());
        // Settings: the system settings screen, dialog gone
        click(dialog.findViewById(R.id.submitDialog));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        // nothing was fetched
        settle(500);
        assertFalse(prefs().contains("RUNNING_TEXT"));
        assertFalse(main.launchDialog.isShowing());

        // a tab tapped offline asks again; Exit closes the app
        main.tabLayout.getTabAt(2).select();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
        click(again.findViewById(R.id.cancelDialog));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals(context.getString(R.string.press_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // after two seconds the first press is forgotten
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private String newDeviceId() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
    }

    /** The install referrer as the Play install-referrer broadcast leaves it in the default preferences. */
    private void installedFrom(String referrer) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("referrer", referrer).commit();
    }

    private static String served(String endpoint) throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data"), endpoint + ".json")), "UTF-8");
    }

    /** What the stand-in stored for this device's install-source POSTs ("" if none). */
    private static String posted(String deviceId) throws Exception {
        Path store = BackendStandIn.start().storeOf("insert_app_source");
        if (!Files.exists(store)) return "";
        StringBuilder lines = new StringBuilder();
        for (String line : Files.readAllLines(store)) if (line.contains("\"" + deviceId + "\"")) lines.append(line);
        return lines.toString();
    }
}
