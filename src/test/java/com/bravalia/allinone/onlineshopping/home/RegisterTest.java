package com.bravalia.allinone.onlineshopping.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.LuckyWinnersActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.ReferralActivity;
import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import backend.BackendStandIn;

/** Register & Win, and the lucky winners list. */
public class RegisterTest extends HomeTestBase {

    /** A mobile number the stand-in has not seen in this or an earlier run. */
    private static String newMobile() {
        return "9" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
    }

    private static void type(UserDetailsActivity form, int id, String text) {
        EditText field = form.findViewById(id);
        field.setText(text);
    }

    private static void fill(UserDetailsActivity form, String mobile, String name, String email, String age) {
        type(form, R.id.input_mobile, mobile);
        type(form, R.id.input_name, name);
        type(form, R.id.input_email, email);
        type(form, R.id.input_age, age);
    }

    private static String error(UserDetailsActivity form, int id) {
        CharSequence e = ((EditText) form.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    private static JSONObject posted(String mobile) throws Exception {
        Path store = BackendStandIn.start().storeOf("insert_user_details");
        List<String> lines = Files.exists(store) ? Files.readAllLines(store) : List.of();
        for (String line : lines) {
            JSONObject o = new JSONObject(line);
            if (mobile.equals(o.optString("userMobileNo"))) return o;
        }
        return null;
    }

    private UserDetailsActivity openForm(MainActivity main) throws Exception {
        clickHome(main, R.id.registerEarnLayout);
        Intent form = nextStarted(main);
        assertEquals(UserDetailsActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("Register & Earn", form.getStringExtra("page_title"));
        return enter(form);
    }

    @Test
    public void registerAndWinPostsTheDetailsAndConfirms() throws Exception {
        MainActivity main = startMain();
        UserDetailsActivity form = openForm(main);
        String mobile = newMobile();
        fill(form, mobile, "Asha Rao", "asha.rao@mail.example", "29");
        click(form.findViewById(R.id.femaleBtn));
        click(form.findViewById(R.id.checkTermCondition));
        click(form.findViewById(R.id.submitBtn));

        waitFor("contest question", () -> prefs().getBoolean("CHECK_USER_DETAILS", false) && ShadowDialog.getLatestDialog() != null);
        JSONObject sent = posted(mobile);
        assertEquals("Asha Rao", sent.getString("userName"));
        assertEquals("asha.rao@mail.example", sent.getString("userEmail"));
        assertEquals("29", sent.getString("userAge"));
        assertEquals("Female", sent.getString("userGender"));
        assertEquals(mobile, prefs().getString("user_Mobile_No", null));

        // "Take part?" -> yes -> the confirmation, whose OK closes the form.
        Dialog question = ShadowDialog.getLatestDialog();
        click(question.findViewById(R.id.yesDialog));
        assertFalse(question.isShowing());
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        click(confirmation.findViewById(R.id.cancelDialog));
        assertTrue(prefs().getBoolean("countDialog", false));
        assertTrue(form.isFinishing());

        // Registered now: Register & Earn shows the winners.
        clickHome(main, R.id.registerEarnLayout);
        assertEquals(LuckyWinnersActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theFormRefusesEmptyOrMalformedFields() throws Exception {
        UserDetailsActivity form = openForm(startMain());
        String mobile = newMobile();
        String[][] cases = {
                {"", "Asha", "asha@mail.example", "29", "mobile", "Please enter your mobile number"},
                {"98765", "Asha", "asha@mail.example", "29", "mobile", "Please enter a valid mobile number"},
                {mobile, "", "asha@mail.example", "29", "name", "Please enter your name"},
                {mobile, "Asha", "", "29", "email", "Please enter your e-mail address"},
                {mobile, "Asha", "asha@mail", "29", "email", "Please enter a valid e-mail address"},
                {mobile, "Asha", "asha@mail.example", "", "age", "Please enter your age"},
        };
        click(form.findViewById(R.id.checkTermCondition));
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            click(form.findViewById(R.id.submitBtn));
            int field = c[4].equals("mobile") ? R.id.input_mobile : c[4].equals("name") ? R.id.input_name
                    : c[4].equals("email") ? R.id.input_email : R.id.input_age;
            assertEquals(c[5], error(form, field));
        }
        // Terms not accepted.
        click(form.findViewById(R.id.checkTermCondition));
        fill(form, mobile, "Asha", "asha@mail.example", "29");
        click(form.findViewById(R.id.submitBtn));
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertNull(posted(mobile));
        assertFalse(prefs().getBoolean("CHECK_USER_DETAILS", false));
    }

    @Test
    public void aNumberRegisteredBeforeIsToldSo() throws Exception {
        MainActivity main = startMain();
        String mobile = newMobile();
        UserDetailsActivity first = openForm(main);
        fill(first, mobile, "Ravi", "ravi@mail.example", "35");
        click(first.findViewById(R.id.checkTermCondition));
        click(first.findViewById(R.id.submitBtn));
        waitFor("first registration", () -> prefs().getBoolean("CHECK_USER_DETAILS", false));
        // No gender was picked: the form sends the one it starts with.
        assertEquals("Male", posted(mobile).getString("userGender"));

        prefs().edit().putBoolean("CHECK_USER_DETAILS", false).commit();
        UserDetailsActivity again = openForm(main);
        assertEquals(mobile, ((EditText) again.findViewById(R.id.input_mobile)).getText().toString());
        assertFalse(again.findViewById(R.id.input_email).isEnabled());
        click(again.findViewById(R.id.checkTermCondition));
        click(again.findViewById(R.id.submitBtn));
        waitFor("already registered", () -> "You are already registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void luckyWinnersAreListedAndCached() throws Exception {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.referralLink);
        ReferralActivity referral = enter(main);
        shadowOf(referral).clickMenuItem(R.id.luckyWinners);
        LuckyWinnersActivity winners = enter(referral);
        RecyclerView list = winners.findViewById(R.id.winnersRecycler);
        waitFor("winners", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("05-Oct-2020", rowText(list, 0));
        assertTrue(prefs().getString("LUCKY_USERS_JSON_VALUE", "").contains("79XXXXXX40"));

        goOffline();
        shadowOf(referral).clickMenuItem(R.id.luckyWinners);
        LuckyWinnersActivity cached = enter(referral);
        RecyclerView again = cached.findViewById(R.id.winnersRecycler);
        assertEquals(5, again.getAdapter().getItemCount());
        assertEquals("98XXXXXX21", firstText(again.getLayoutManager().findViewByPosition(0).findViewById(R.id.winnerNumber)));
    }
}
