package app.shop.handlers;

import android.Manifest;
import android.content.Intent;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.game.activity.OnlineGameActivity;

import app.dialogs.AppUtils;

/**
 * Holds a reference to the main activity and answers the bottom bar: Home shows tab 0, Files asks
 * for storage (request 60555, answered by MainActivity.onRequestPermissionsResult), News opens the
 * language dialog and Games the games catalogue.
 */
public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            activity.viewPager.setCurrentItem(0);
        } else if (id == R.id.navigation_files) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 60555);
        } else if (id == R.id.navigation_news) {
            AppUtils.showLanguageDialog(activity);
        } else if (id == R.id.navigation_games) {
            activity.startActivity(new Intent(activity, OnlineGameActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Only Home stays selected; the other items open another screen or a dialog.
        return id == R.id.navigation_home;
    }
}
