package com.bravalia.allinone.onlineshopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.NewsMainActivity;
import com.bravalia.allinone.onlineshopping.activity.ReferralNewsActivity;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The web article viewer the drawer opens when there is no Chrome. */
public class NewsViewerTest extends AppTestBase {

    @Test
    public void showsTheLinkAndSharesTheCurrentPage() throws Exception {
        NewsMainActivity news = openArticle();
        String hindu = context.getResources().getStringArray(R.array.newsLinks)[2];
        assertEquals("The Hindu", news.getSupportActionBar().getTitle());
        assertEquals(hindu, shadowOf(news.webView).getLastLoadedUrl());

        // scrolling the page up hides the toolbar, down brings it back (the callbacks ObservableWebView makes)
        news.onUpOrCancelMotionEvent(ScrollState.UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(news.getSupportActionBar().isShowing());
        news.onUpOrCancelMotionEvent(ScrollState.DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(news.getSupportActionBar().isShowing());

        // the reader follows a link inside the page (the WebView hands it to its client), then shares
        String article = hindu + "news/national/some-article.ece";
        shadowOf(news.webView).getWebViewClient().shouldOverrideUrlLoading(news.webView, article);
        shadowOf(news).clickMenuItem(R.id.shareLink);
        Intent share = nextStarted(news);
        assertEquals(ReferralNewsActivity.class.getName(), share.getComponent().getClassName());
        ReferralNewsActivity sharing = open(share);
        assertEquals(article, sharing.linkUrl);

        shadowOf(news).clickMenuItem(R.id.refreshBtn);
        assertEquals(1, shadowOf(news.webView).getReloadInvocations());
        shadowOf(news).clickMenuItem(R.id.action_close_activity);
        assertTrue(news.isFinishing());
    }

    @Test
    public void offlineItSaysSo() throws Exception {
        MainActivity main = startMain();
        MainScreen.tapDrawer(main, "News", "BBC News");
        Intent page = nextStarted(main);
        // the network drops before the page opens
        goOffline();
        NewsMainActivity news = open(page);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Warning...!", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(news.webView).getLastLoadedUrl());
        click(dialog.findViewById(R.id.cancelDialog));
        assertTrue(news.isFinishing());
    }

    @Test
    public void refreshOfflineAsksForTheNetwork() throws Exception {
        NewsMainActivity news = openArticle();
        goOffline();
        shadowOf(news).clickMenuItem(R.id.refreshBtn);
        assertEquals(0, shadowOf(news.webView).getReloadInvocations());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private NewsMainActivity openArticle() throws Exception {
        MainActivity main = startMain();
        MainScreen.tapDrawer(main, "News", "The Hindu");
        return openNext(main);
    }
}
