/*
 * Shows a storefront page chosen by the COUNTRY_N extra in an ObservableWebView, with an app logo
 * in view until the page reports full progress. onCreate configures the view, attaches
 * webViewClient and a chrome client that watches progress, then loads the URL only when a network
 * is present. webViewClient leaves ordinary links to the WebView but sends store links and one
 * share link to other apps. Back walks the WebView history and finishes the activity when there is
 * no earlier page.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.AppUtils;
import app.toast.ToastUtils;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.bravalia.allinone.onlineshopping.R;

public class CountryDataActivity extends AppCompatActivity {
    public ObservableWebView webView;
    public ImageView logoView;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_data);

        Intent intent = getIntent();
        // The country name comes from the launching intent. Names missing from the switch below
        // load nothing.
        String COUNTRY_N = intent.getStringExtra("COUNTRY_N");

        // logoView and webView are fields because the chrome client callback swaps their
        // visibility after onCreate returns.
        logoView = findViewById(R.id.appLogo);
        webView = findViewById(R.id.webViewShow);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Enable Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        // Cached copies are used whenever they exist, even expired ones, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(this.getApplicationContext().getFilesDir().getPath());
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.getUseWideViewPort();
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // At 100 the logo is hidden and the page is shown. Later loads that reach 100
                // repeat the same assignments and change nothing more.
                if (progress >= 100) {
                    logoView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        // When offline, only the dialog is shown. This class has no later retry, so the view stays
        // empty until the activity is opened again.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            // Each known name maps to its own path on one host; for example "New Zealand" loads
            // the /newzealand/ page. An unmatched name leaves the view empty and the logo in
            // place.
            switch (COUNTRY_N) {
                case "India":
                    webView.loadUrl("https://storefront.example/shopping/");
                    break;
                case "New Zealand":
                    webView.loadUrl("https://storefront.example/newzealand/");
                    break;
                case "Australia":
                    webView.loadUrl("https://storefront.example/australia/");
                    break;
                case "South Africa":
                    webView.loadUrl("https://storefront.example/southafrica/");
                    break;
                case "Canada":
                    webView.loadUrl("https://storefront.example/canada/");
                    break;
                case "USA":
                    webView.loadUrl("https://storefront.example/usa/");
                    break;
                case "UK":
                    webView.loadUrl("https://storefront.example/uk/");
                    break;
                case "Spain":
                    webView.loadUrl("https://storefront.example/spain/");
                    break;
                case "Nepal":
                    webView.loadUrl("https://storefront.example/nepal/");
                    break;
                case "Bangladesh":
                    webView.loadUrl("https://storefront.example/bangladesh/");
                    break;
                case "Pakistan":
                    webView.loadUrl("https://storefront.example/pakistan/");
                    break;
                case "Japan":
                    webView.loadUrl("https://storefront.example/japan/");
                    break;
                case "China":
                    webView.loadUrl("https://storefront.example/china/");
                    break;
                case "South Korea":
                    webView.loadUrl("https://storefront.example/southkorea/");
                    break;
                case "Russia":
                    webView.loadUrl("https://storefront.example/russia/");
                    break;
                case "Italy":
                    webView.loadUrl("https://storefront.example/italy/");
                    break;
                case "Germany":
                    webView.loadUrl("https://storefront.example/germany/");
                    break;
                case "France":
                    webView.loadUrl("https://storefront.example/france/");
                    break;
                case "Brazil":
                    webView.loadUrl("https://storefront.example/brazil/");
                    break;
                case "Philippines":
                    webView.loadUrl("https://storefront.example/philippines/");
                    break;
                case "Indonesia":
                    webView.loadUrl("https://storefront.example/indonesia/");
                    break;
                case "Singapore":
                    webView.loadUrl("https://storefront.example/singapore/");
                    break;
                case "Malaysia":
                    webView.loadUrl("https://storefront.example/malaysia/");
                    break;
                case "Ireland":
                    webView.loadUrl("https://storefront.example/ireland/");
                    break;
                case "Dubai UAE":
                    webView.loadUrl("https://storefront.example/dubaiuae/");
                    break;
                case "Others":
                    webView.loadUrl("https://storefront.example/others/");
                    break;
                default:
                    break;
            }
        } else {
            AppUtils.showInternetDialog(this);
        }
    }

    /**
     * The overrides below are empty, so load events and errors are ignored here. Visibility is
     * driven only by the chrome client's progress.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        // This is the older, String-based form of the callback.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Dispatch on the first 15 characters of the URL
            String sub = url.length() >= 15 ? url.substring(0, 15) : url;
            // Used only inside the share text below.
            String packageName = getPackageName();
            switch (sub){
                case "https://play.go":
                    Uri m_uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, m_uri);
                    // A store link leaves the WebView as a plain view intent, and the true
                    // returned at the end stops the WebView from loading it as well.
                    startActivity(intent);
                    break;
                case "https://api.wha":
                    // If the com.whatsapp package is installed, a plain-text share is sent
                    // straight to it. The text carries a store link built from this app's own
                    // package name.
                    if (AppUtils.isPackageInstalled(getApplicationContext(), "com.whatsapp")){
                        Intent sendIntent = app.util.AppUtils.newIntent(Intent.ACTION_SEND,"text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,"Download all in one shopping app. Its may save up to 1.2GB data and Phone Memory.  \nIt contains 100+ Shopping + Social + News apps.Download Now :\n https://play.google.com/store/apps/details?id="+packageName);
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    }else {
                        // Without that package, a toast is shown and its store page is tried as a
                        // web link first, then as a market: link if no app handles the first.
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.whats_app_not_install));
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                        } catch (ActivityNotFoundException e0) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.whatsapp")));
                            } catch (ActivityNotFoundException ignored) {
                                // Nothing can open the store page; the toast above has already been shown.
                            }
                        }
                        // Returns handled even when neither store link could be opened.
                        return true;
                    }
                    break;
                default:
                    // Every other URL goes to the default handling, which lets this WebView load
                    // it.
                    return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Here a single press with no earlier page finishes the activity at once, with a slide
        // transition.
        if (!webView.canGoBack()) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
        } else {
            webView.goBack();
        }
    }
}
