package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;

import com.bravalia.allinone.onlineshopping.AppTestBase;

import org.junit.Test;

public class LaunchSyncTest extends AppTestBase {
    @Test
    public void launchCachesWhatTheServersAnswer() throws Exception {
        startMain();
        waitFor("running text", () -> prefs().contains("RUNNING_TEXT"));
        assertEquals("India", prefs().getString("USER_COUNTRY_NAME", null));
    }
}
