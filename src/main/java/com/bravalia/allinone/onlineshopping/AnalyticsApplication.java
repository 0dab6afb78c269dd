package com.bravalia.allinone.onlineshopping;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class AnalyticsApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context exists before secondary dex files load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new process has no news reader open, so NewsLaunchListener may open it again.
        getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE).edit().putBoolean("CALL_CHECK", false).apply();
    }
}
