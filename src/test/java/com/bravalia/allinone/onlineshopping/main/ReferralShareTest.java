package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.NewsMainActivity;
import com.bravalia.allinone.onlineshopping.activity.ReferralActivity;
import com.bravalia.allinone.onlineshopping.activity.ReferralNewsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Referring the app and sharing a news link: WhatsApp, Facebook, or the store page of a missing app. */
public class ReferralShareTest extends AppTestBase {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void referTheAppThroughWhatsAppAndFacebook() throws Exception {
        install("com.whatsapp", "WhatsApp");
        install("com.facebook.katana", "Facebook");
        MainActivity main = startMain();
        MainScreen.tapMenu(main, R.id.referralLink);
        ReferralActivity refer = openNext(main);
        assertEquals(context.getString(R.string.main_refer_and_earn), refer.getSupportActionBar().getTitle().toString());

        Intent whatsapp = share(refer, R.id.shareWhatsapp, "com.whatsapp");
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + context.getPackageName()));
        Intent facebook = share(refer, R.id.shareFacebook, "com.facebook.katana");
        assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + context.getPackageName()));
    }

    @Test
    public void missingAppsSendToTheirStorePageAndBusinessWhatsAppIsTheFallback() throws Exception {
        MainActivity main = startMain();
        MainScreen.tapMenu(main, R.id.referralLink);
        ReferralActivity refer = openNext(main);
        click(refer.findViewById(R.id.shareWhatsapp));
        assertEquals(context.getString(R.string.install_whatsapp), ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(STORE + "com.whatsapp"), shadowOf(refer).getNextStartedActivity().getData());
        click(refer.findViewById(R.id.shareFacebook));
        assertEquals(context.getString(R.string.install_facebook), ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(STORE + "com.facebook.katana"), shadowOf(refer).getNextStartedActivity().getData());

        install("com.whatsapp.w4b", "WhatsApp Business");
        share(refer, R.id.shareWhatsapp, "com.whatsapp.w4b");
    }

    @Test
    public void shareANewsLinkFromTheArticleViewer() throws Exception {
        install("com.whatsapp", "WhatsApp");
        MainActivity main = startMain();
        MainScreen.tapDrawer(main, "Social Network", "LinkedIn");
        NewsMainActivity page = openNext(main);
        shadowOf(page).clickMenuItem(R.id.shareLink);
        ReferralNewsActivity sharing = openNext(page);
        assertEquals(context.getString(R.string.referralNewsMessage), ((android.widget.TextView) sharing.findViewById(R.id.textView)).getText().toString());

        String linkedIn = context.getResources().getStringArray(R.array.socialNetworkLinks)[3];
        Intent whatsapp = share(sharing, R.id.shareWhatsapp, "com.whatsapp");
        String text = whatsapp.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("\n" + linkedIn + "\nVia - " + STORE + context.getPackageName()));
        // Facebook is not installed: its store page
        click(sharing.findViewById(R.id.shareFacebook));
        assertEquals(context.getString(R.string.install_facebook), ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(STORE + "com.facebook.katana"), shadowOf(sharing).getNextStartedActivity().getData());
    }

    /** Taps a share button and returns the plain-text share it sent to that app. */
    private static Intent share(Activity from, int button, String app) {
        click(from.findViewById(button));
        Intent send = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(app, send.getPackage());
        return send;
    }
}
