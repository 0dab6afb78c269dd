package com.bravalia.allinone.onlineshopping.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.PrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** The policy, terms and about pages, from the profile gate, the drawer's help group and the register form. */
public class PolicyPagesTest extends AppTestBase {
    private static final int HELP_GROUP = 6, ABOUT_US = 2, PRIVACY_POLICY = 3;

    private static void assertShowsPage(PrivacyPolicyActivity page, String title, String url) {
        assertEquals(title, String.valueOf(page.getSupportActionBar().getTitle()));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webViewShow)).getLastLoadedUrl());
    }

    /** Taps a child of the drawer's list (opening its group first), as a user does. */
    private static void clickDrawerChild(MainActivity main, int group, int child) {
        ExpandableListView list = main.findViewById(R.id.navList);
        if (!list.isGroupExpanded(group)) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        }
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Selects an item of the activity's options menu (failing if the menu doesn't show it). */
    private static void selectMenuItem(AppCompatActivity activity, int id) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertNotNull(item);
        activity.onOptionsItemSelected(item);
    }

    @Test
    public void gateTermsLinkShowsThePrivacyPolicyUntilAKeyIsPressed() throws Exception {
        Activity gate = openGate();
        click(gate.findViewById(R.id.read_term_condition));
        PrivacyPolicyActivity page = openNext(gate);
        assertShowsPage(page, gate.getString(R.string.privacy_policy), gate.getString(R.string.privacy_url));

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void drawerHelpGroupOpensAboutUsAndPrivacyPolicyWhenOnline() throws Exception {
        MainActivity main = startMain();
        clickDrawerChild(main, HELP_GROUP, ABOUT_US);
        assertShowsPage(openNext(main), main.getString(R.string.information), main.getString(R.string.about_me_url));
        clickDrawerChild(main, HELP_GROUP, PRIVACY_POLICY);
        assertShowsPage(openNext(main), main.getString(R.string.privacy_policy), main.getString(R.string.privacy_url));

        goOffline();
        clickDrawerChild(main, HELP_GROUP, ABOUT_US);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
    }

    @Test
    public void registerFormTermsLinkShowsThePrivacyPolicy() throws Exception {
        MainActivity main = startMain();
        selectMenuItem(main, R.id.referralLink);
        AppCompatActivity referral = openNext(main);
        click(referral.findViewById(R.id.registerBtn));
        AppCompatActivity registerForm = openNext(referral);
        click(registerForm.findViewById(R.id.read_term_condition));
        Intent next = nextStarted(registerForm);
        assertShowsPage(open(next), main.getString(R.string.privacy_policy), main.getString(R.string.privacy_url));
    }
}
