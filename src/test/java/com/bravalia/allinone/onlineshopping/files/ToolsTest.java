package com.bravalia.allinone.onlineshopping.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.files.activity.FilesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/** The torch and the web tools from the hub's tools grid. */
public class ToolsTest extends FilesTestBase {
    private static final int TORCH = 0;

    private static RecyclerView tools(FilesActivity hub) {
        return hub.findViewById(R.id.toolsRecyclerView);
    }

    @Test
    public void torchTogglesTheFlashAndRemembersIt() throws Exception {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        FilesActivity hub = openHub();

        tap(tools(hub), TORCH);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(prefs().getBoolean("FLASH_LIGHT", false));

        tap(tools(hub), TORCH);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(prefs().getBoolean("FLASH_LIGHT", true));
    }

    @Test
    public void withoutAFlashTheTorchSaysSo() throws Exception {
        // A device without a camera, so without a flash.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        FilesActivity hub = openHub();
        tap(tools(hub), TORCH);
        assertEquals(hub.getString(R.string.flash_light_not_available), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("FLASH_LIGHT"));
    }

    @Test
    public void webToolsOpenTheirPagesInCommonActivity() throws Exception {
        FilesActivity hub = openHub();
        Object[][] pages = {
                {1, "Live Score", "https://www.newspointapp.com/english-news/cricket/scorecard/?frmapp=yes"},
                {2, "Horoscope", "https://newspointapp.com/english-news/horoscope-news/?frmapp=yes"},
                {3, "Calculator", "https://www.online-calculator.com/full-screen-calculator"},
                {4, "Dictionary", "https://dictionary.cambridge.org/"},
                {5, "Internet Speed Test", "https://fast.com/"},
                {6, "Weather Report", "https://weather.com/en-IN/"},
                {8, "Translator", "https://translate.google.com/"}};
        for (Object[] page : pages) {
            tap(tools(hub), (Integer) page[0]);
            Intent intent = nextStarted(hub);
            assertEquals(CommonActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[1], intent.getStringExtra("page_title"));
            assertEquals(page[2], intent.getStringExtra("page_link"));
            assertEquals("deal", intent.getStringExtra("comes"));
            if (page[1].equals("Translator")) {
                Activity common = open(intent);
                WebView web = common.findViewById(R.id.webViewShow);
                assertEquals(page[2], shadowOf(web).getLastLoadedUrl());
            }
        }
    }
}
