/*
 * Shows a web page full screen in a scroll-aware WebView, with the URL and title taken from the
 * page_link and page_title extras. onCreate sets up the window and WebView and loads the page if a
 * network is available; otherwise it shows a dialog, and onResume loads the page later once a
 * network is found and nothing is loaded yet. The shared webViewClient keeps sharedLink on the
 * latest navigated URL, which the share menu item passes to ReferralNewsActivity. It also hands
 * pageLink to another app when the main frame fails to load or ends on a non-http URL. Scrolling
 * up hides the action bar and scrolling down shows it. Back and the up arrow step through WebView
 * history before finishing.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.bravalia.allinone.onlineshopping.R;

import com.github.ksoichiro.android.observablescrollview.ScrollState;
import app.shop.handlers.FinishDialogListener;
import app.shop.handlers.SettingsClickListener;
import app.dialogs.AppUtils;

public class NewsMainActivity extends AppCompatActivity implements com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks {
    /**
     * pageLink stays the URL first requested; sharedLink starts equal to it and then follows each
     * navigation.
     */
    public String pageLink = "", sharedLink = "";

    public ObservableWebView webView;

    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen hides the status bar; the colour set below applies when the bar is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.news_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(2.0f);
        }

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));

        Intent intent = getIntent();
        pageLink = intent.getStringExtra("page_link");
        String pageTitle = intent.getStringExtra("page_title");

        getSupportActionBar().setTitle(pageTitle);
        sharedLink = pageLink;

        // The app cache directory is handed to the WebView as its application cache path.
        String customersExtended = getApplicationContext().getCacheDir().getAbsolutePath();

        progressBar = findViewById(R.id.pbProcessing);
        int color = getResources().getColor(R.color.progressBar);
        // MULTIPLY tints the spinner's drawable with the progressBar colour.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        webView = findViewById(R.id.webViewShow);
        webView.setScrollViewCallbacks(this);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        // Content provider access stays on while file-URL access is turned off.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        // Cached resources are used whenever present, even when expired, and the network is used
        // only otherwise; the refresh item triggers a reload.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCachePath(customersExtended);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.getUseWideViewPort();
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);

        // The client is attached only on the connected path; when offline, onResume attaches it
        // before its first load.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(pageLink);
        } else {
            showNoInternetDialog();
        }

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollDirection) {
        ActionBar ab = getSupportActionBar();
        if (ab == null) {
            return;
        }
        if (scrollDirection == ScrollState.UP) {
            if (ab.isShowing()) {
                    ab.hide();
            }
        } else if (scrollDirection == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                    ab.show();
            }
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside it, so only its two buttons,
     * each given the activity and the dialog, act on it.
     */
    public void showNoInternetDialog() {
        AlertDialog ad;
        LayoutInflater factory = LayoutInflater.from(this);
        final View ExitView = factory.inflate(R.layout.no_internet_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning...!");
        builder.setMessage("Sorry ! Your device do not have Internet Connection. Please Re-Connect your Device.");
        builder.setView(ExitView);
        builder.setCancelable(false);
        ad = builder.create();

        Button submit = ExitView.findViewById(R.id.submitDialog);
        SettingsClickListener settingsClickListener = new SettingsClickListener(NewsMainActivity.this, ad);
        submit.setOnClickListener(settingsClickListener);

        Button cancel = ExitView.findViewById(R.id.cancelDialog);
        FinishDialogListener finishDialogListener = new FinishDialogListener(NewsMainActivity.this, ad);
        cancel.setOnClickListener(finishDialogListener);

        ad.show();
    }

    /**
     * Being a field initializer, it exists before onCreate runs and is shared by the onCreate and
     * onResume load paths.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recording the URL lets share send the page the user is on; the superclass returns
            // false, so the WebView still loads it itself.
            sharedLink=url;
            return super.shouldOverrideUrlLoading(view,url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            setProgressBarIndeterminateVisibility(true);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of images, scripts and other subresources are ignored; only a main-frame
            // error hides the spinner and opens the original pageLink, not the failing URL, in
            // another app.
            if (!request.isForMainFrame()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            Uri uri = Uri.parse(pageLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            int progress = webView.getProgress();
            progressBar.setVisibility(View.GONE);

            // "http" matches both http and https; any other scheme, for example a custom one,
            // sends the original pageLink to an outside viewer unless it is empty.
            if (!url.startsWith("http")) {
                Uri uri = Uri.parse(pageLink);
                if (!"".equals(uri.toString())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // At the first page the view's children are removed and the activity finishes; otherwise
        // back moves one step in history.
        if (!webView.canGoBack()) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            webView.goBack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.news_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Frees the WebView before the activity is torn down.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up mirrors the back key; close finishes at once, whatever the history.
        if (itemId == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.removeAllViews();
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        } else if (itemId == R.id.shareLink) {
            // The menu item's title is sent as titlename along with the current sharedLink.
            Intent refferalActivityIntent = new Intent(getApplicationContext(), ReferralNewsActivity.class);
            refferalActivityIntent.putExtra("comeFrom","normal_Tab");
            refferalActivityIntent.putExtra("titlename",item.getTitle());
            refferalActivityIntent.putExtra("sharedLink",sharedLink);
            startActivity(refferalActivityIntent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (itemId == R.id.refreshBtn) {
            // Reload uses the existing client and URL; with no network the same dialog appears
            // instead.
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                webView.reload();
            } else {
                showNoInternetDialog();
            }
        } else if (itemId == R.id.action_close_activity) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        // Pauses the WebView's processing before the activity pauses.
        webView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();

        webView.onResume();

        // Loads only when connected and no page is loaded yet, which covers an onCreate that found
        // no network.
        if (AppUtils.isNetworkConnected(getApplicationContext()) && webView.getUrl() == null) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(pageLink);
        }

    }
}
