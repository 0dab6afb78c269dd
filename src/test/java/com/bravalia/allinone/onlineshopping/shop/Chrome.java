package com.bravalia.allinone.onlineshopping.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/** A Chrome on the device that answers web links and the Custom Tabs service (none exists under Robolectric). */
final class Chrome {
    private Chrome() {
    }

    static void install(Context context) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new ApplicationInfo();
        chrome.applicationInfo.packageName = chrome.packageName;
        chrome.applicationInfo.enabled = true;
        pm.installPackage(chrome);
        ComponentName browser = new ComponentName(chrome.packageName, "Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("http");
        links.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, links);
        ComponentName tabs = new ComponentName(chrome.packageName, "CustomTabsService");
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(tabs, new TabsService().onBind(null));
    }

    /** The first Custom Tab launch the activity started (other started intents are skipped). */
    static Intent nextTab(android.app.Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction()) && next.hasExtra("android.support.customtabs.extra.SESSION")) return next;
        }
        return null;
    }

    /** Chrome's Custom Tabs service: accepts sessions. */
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
}
