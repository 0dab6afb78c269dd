/*
 * Plays a web game full screen in a WebView, loading the URL passed as "page_link" while the
 * "image_link" picture and a spinner cover it. onCreate configures the WebView and loads the page
 * only when a network is available; onResume loads it later if nothing has been loaded yet. The
 * webViewClient field drives the visuals: each page start shows the cover and spinner, and each
 * finish hides them. A main-frame error, or a finished URL without an http prefix, hands the
 * original link to an external ACTION_VIEW intent.
 */
package com.bravalia.allinone.onlineshopping.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.bravalia.allinone.onlineshopping.R;

import app.dialogs.AppUtils;
import com.squareup.picasso.Picasso;

public class PlayGameActivity extends AppCompatActivity  {

    /**
     * Replaced by the intent extra in onCreate, which is null when the extra is missing.
     */
    public String pageLink = "";
    public ObservableWebView webView;
    public ProgressBar progressBar;
    public ImageView gameImage;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_play_game);

        Intent intent = getIntent();
        pageLink = intent.getStringExtra("page_link");
        String imageLink = intent.getStringExtra("image_link");
        gameImage = findViewById(R.id.gameImage);
        // The game picture acts as a cover over the WebView until onPageFinished hides it.
        Picasso.get().load(imageLink).into(gameImage, null);

        Context context = getApplicationContext();
        String cachePath = context.getCacheDir().getAbsolutePath();

        progressBar = findViewById(R.id.pbProcessing);
        int resColor = getResources().getColor(R.color.colorPrimaryDark);
        progressBar.getIndeterminateDrawable().setColorFilter(resColor, PorterDuff.Mode.MULTIPLY);

        webView = findViewById(R.id.webViewPlayGame);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setSoundEffectsEnabled(true);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        settings.setBlockNetworkImage(false);
        // Cached responses are used even if they have expired; the network is used only on a cache
        // miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCachePath(cachePath);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.getUseWideViewPort();
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote WebView debugging is turned on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setHapticFeedbackEnabled(false);

        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(pageLink);
        } else {
            // When offline at create time nothing is loaded; onResume retries once a network is
            // present.
            AppUtils.showInternetDialog(PlayGameActivity.this);
        }

    }

        /**
         * Built as a field initializer, so it already exists when onCreate and onResume attach it.
         * Its callbacks read webView, progressBar and gameImage, which onCreate sets first.
         */
        public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the page follows is loaded in this same WebView rather than handed to
            // another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webView.getProgress();
            progressBar.setVisibility(ProgressBar.GONE);
            gameImage.setVisibility(View.GONE);
            webView.setVisibility(WebView.VISIBLE);
            // A finished URL without an http prefix, for example about:blank, makes the original
            // pageLink open in an external viewer instead of the URL that just finished.
            if (!url.startsWith("http")) {
                Uri game_link = Uri.parse(pageLink);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, game_link);
                startActivity(webIntent);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bm) {
            progressBar.setVisibility(ProgressBar.VISIBLE);
            setProgressBarIndeterminateVisibility(true);
            gameImage.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError rerr) {
            // Errors from images, scripts and other sub-resources are ignored; only a failed main
            // page switches to the external viewer.
            if (!request.isForMainFrame()) {
                return;
            }
            progressBar.setVisibility(ProgressBar.GONE);

            Uri game_link = Uri.parse(pageLink);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, game_link);
            startActivity(webIntent);

        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The WebView is paused along with the activity and resumed in onResume after super.
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            // getUrl is null only while nothing has been loaded, for example when onCreate ran
            // offline; a game that is already loaded is not reloaded on resume.
            if (webView.getUrl() == null) {
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(pageLink);
            }
        }
    }

}
