/*
 * Shows a web page passed in by the launching intent inside a WebView, tints the status bar and
 * the top layout from the page title, and sends links the WebView should not load itself to other
 * apps. onCreate reads the extras, configures the view and starts the load only when a network is
 * present. onResume retries that load whenever the view still has no URL. The shared webViewClient
 * shows and hides progressBar around each load. Back and the home button walk the WebView history
 * before leaving, and back needs two presses to close the screen.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dialogs.AppUtils;
import app.shop.handlers.ResetRunnable;

import com.bravalia.allinone.onlineshopping.R;

import java.net.URISyntaxException;
import java.util.Objects;

public class CommonActivity extends AppCompatActivity {
    /**
     * Set in onCreate before the options menu is built, so onCreateOptionsMenu can use it to
     * choose between two menu resources.
     */
    public boolean isDeal = false;
    /**
     * Both views are fields because the webViewClient callbacks and the lifecycle methods use them
     * after onCreate returns.
     */
    public WebView webView;
    public ProgressBar progressBar;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);

        RelativeLayout relativeLayout = findViewById(R.id.viewRelativeLayout);

        Intent intent = getIntent();
        // Kept in a field because onResume and onPageFinished reuse it long after onCreate has
        // returned.
        pageUrl = intent.getStringExtra("page_link");
        String shopping_data = intent.getStringExtra("page_title");
        String val = intent.getStringExtra("comes");
        // Only the exact value "deal" sets isDeal. The value "flip_deals" leaves it false and
        // instead forces the fixed color below, whatever the title is.
        isDeal = val.equals("deal");
        if (val.equals("flip_deals")) {
            getWindow().setStatusBarColor(Color.parseColor("#2874F0"));
            relativeLayout.setBackgroundColor(Color.parseColor("#2874F0"));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (shopping_data) {
                case "Flipkart":
                    getWindow().setStatusBarColor(Color.parseColor("#2874F0"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#2874F0"));
                    break;
                case "Snapdeal":
                    getWindow().setStatusBarColor(Color.parseColor("#E40046"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#E40046"));
                    break;
                case "OYO":
                case "Oyo Rooms":
                    getWindow().setStatusBarColor(Color.parseColor("#d92042"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#d92042"));
                    break;
                case "TataCliq":
                case "Tata Cliq":
                    getWindow().setStatusBarColor(Color.parseColor("#212121"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#212121"));
                    break;
                case "LimeRoad":
                case "Limeroad":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case "Clovia":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case "Amazon Grocery":
                case "Amazon":
                case "Amazon Pay":
                    getWindow().setStatusBarColor(Color.parseColor("#232F3E"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#232F3E"));
                    break;
                case "2 Gud By Flipkart":
                    getWindow().setStatusBarColor(Color.parseColor("#DA2234"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#DA2234"));
                    break;
                case "Hopscotch":
                    getWindow().setStatusBarColor(Color.parseColor("#ed54a4"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#ed54a4"));
                    break;
                case "Ubereats":
                case "Shoppers Stop":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case "Dominos Pizza":
                    getWindow().setStatusBarColor(Color.parseColor("#195ca3"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#195ca3"));
                    break;
                case "BookMyShow":
                    getWindow().setStatusBarColor(Color.parseColor("#333545"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#333545"));
                    break;
                case "Voonik":
                    getWindow().setStatusBarColor(Color.parseColor("#57008f"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#57008f"));
                    break;
                case "Uber":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                // Unknown titles fall back to the app's primary color and ask for dark status bar
                // icons. The top layout keeps whatever background the layout file gives it. The
                // light-icon flag exists only from API 23, which is why only this branch sets it.
                default:
                    getWindow().setStatusBarColor(
                            ContextCompat.getColor(this, R.color.colorPrimary));
                    getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
            }
        } else {
            switch (shopping_data) {
                case "Flipkart Sale":
                case "Flipkart":
                    getWindow().setStatusBarColor(Color.parseColor("#2874F0"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#2874F0"));
                    break;
                case "Amazon":
                    getWindow().setStatusBarColor(Color.parseColor("#232F3E"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#232F3E"));
                    break;
                case "Snapdeal":
                    getWindow().setStatusBarColor(Color.parseColor("#E40046"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#E40046"));
                    break;
                case "OYO":
                case "Oyo Rooms":
                    getWindow().setStatusBarColor(Color.parseColor("#d92042"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#d92042"));
                    break;
                case "TataCliq":
                case "Tata Cliq":
                    getWindow().setStatusBarColor(Color.parseColor("#212121"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#212121"));
                    break;
                case "LimeRoad":
                case "Limeroad":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case "Clovia":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case "2 Gud By Flipkart":
                    getWindow().setStatusBarColor(Color.parseColor("#DA2234"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#DA2234"));
                    break;
                case "Hopscotch":
                    getWindow().setStatusBarColor(Color.parseColor("#ed54a4"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#ed54a4"));
                    break;
                case "Ubereats":
                case "Shoppers Stop":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                case "Dominos Pizza":
                    getWindow().setStatusBarColor(Color.parseColor("#195ca3"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#195ca3"));
                    break;
                case "BookMyShow":
                    getWindow().setStatusBarColor(Color.parseColor("#333545"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#333545"));
                    break;
                case "Voonik":
                    getWindow().setStatusBarColor(Color.parseColor("#57008f"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#57008f"));
                    break;
                case "Uber":
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                    relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
                    break;
                // Below API 23 the default only sets the color and asks for no icon flag.
                default:
                    getWindow().setStatusBarColor(
                            ContextCompat.getColor(this, R.color.colorPrimary));
                    break;
            }
        }

        // Passed to setAppCachePath further down.
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();

        progressBar = (ProgressBar) findViewById(R.id.pbProcessing);
        int colorCode = getResources().getColor(R.color.progressBar);
        // MULTIPLY tints the indeterminate spinner with the progressBar color resource.
        progressBar.getIndeterminateDrawable().setColorFilter(colorCode, android.graphics.PorterDuff.Mode.MULTIPLY);

        webView = (WebView) findViewById(R.id.webViewShow);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebChromeClient(new WebChromeClient());

        // Enable Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        // Content URI access stays on while every form of file-URL access is switched off.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Only one title gets pinch zoom with on-screen controls; every other title has zoom fully
        // off.
        switch (shopping_data) {
            case "IRCTC":
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(true);
                break;
            default:
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);
                break;
        }

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDomStorageEnabled(true);

        // With multiple windows unsupported, links that target a new window are not given a second
        // view.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.getUseWideViewPort();
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        // Cookies are accepted for the whole process through the shared CookieManager, not only
        // for this view.
        CookieManager.getInstance().setAcceptCookie(true);
        // When offline, neither the client nor the URL is set here. onResume later attaches both
        // and loads pageUrl once a network is present and the view still has no URL.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(pageUrl);
        } else {
            AppUtils.showInternetDialog(this);
        }
    }

    /**
     * Created with the activity instance, before onCreate runs. Its callbacks fire only once a
     * load has started, and by then progressBar has been assigned.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This request-based form also fires for failed subresources, so the spinner can be
            // hidden while the main page is still loading.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webView.getProgress();
            progressBar.setVisibility(View.GONE);
            // A finished non-http page hands the original page link to an external app
            if (!url.startsWith("http")) {
                Uri m_uri = Uri.parse(pageUrl);
                if (!"".equals(m_uri.toString())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, m_uri);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at every page start and hidden again by onPageFinished or by either
            // onReceivedError overload.
            progressBar.setVisibility(View.VISIBLE);
            setProgressBarIndeterminateVisibility(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older error callback also hides the spinner, so it is hidden on API levels that
            // call only this form.
            super.onReceivedError(view, errorCode, description, failingUrl);
            progressBar.setVisibility(View.GONE);
        }

        @SuppressLint("QueryPermissionsNeeded")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A whatsapp-scheme link is turned into an Intent with URI_INTENT_SCHEME and launched
            // only when some activity resolves it.
            if (Objects.equals(request.getUrl().getScheme(), "whatsapp")) {
                try {
                    Intent intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and the selector and adding BROWSABLE stops a
                        // parsed link from naming a specific app component. The intent is then
                        // matched by its action and data alone.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        view.getContext().startActivity(intent);
                    }
                    // The URL counts as handled even when nothing resolved, so the WebView never
                    // tries to load a whatsapp: link itself.
                    return true;
                } catch (URISyntaxException e) {
                    // On a malformed URI only the log is written, and control falls through to the
                    // super call at the end.
                    Log.e("Tag", Objects.requireNonNull(e.getMessage()));
                }
            } else {
                String scheme = request.getUrl().getScheme();
                // http and https pages are loaded into this same WebView, and the request is
                // marked as handled.
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
                // Any other scheme, for example tel:123, is offered to outside apps as a BROWSABLE
                // view intent. If no app can open it, the log is written and the super call
                // decides.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    view.getContext().startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.e("Tag", "No app to open link");
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Set by the first back press at the start of the history. A second press while it is still
     * true closes the screen.
     */
    public boolean backPressedOnce = false;
    /**
     * Empty until onCreate copies the page_link extra into it.
     */
    public String pageUrl = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // History comes first: back steps through earlier pages, and the two-press exit applies
        // only once there is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                webView.removeAllViews();
                finish();
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, R.string.press_to_exit, Toast.LENGTH_SHORT).show();
            // The ResetRunnable is given this activity and runs 2000 ms after the first press.
            new Handler().postDelayed(new ResetRunnable(this), 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(isDeal ? R.menu.close_menu : R.menu.custome_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so it is released together with the
        // activity.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home acts like back without the two-press step. It goes one step back in history if it
        // can, and otherwise finishes the activity with a slide transition.
        if (id == android.R.id.home){
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.removeAllViews();
                finish();
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            }
        }
        // Refresh and close are checked apart from home, and every path still returns the super
        // result.
        if (id == R.id.action_refresh) {
            webView.reload();
        } else if (id == R.id.action_close_activity) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The WebView is paused with the activity, and onResume resumes it.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return from the stopped state reloads the current page when a network is present,
        // and otherwise shows the internet dialog.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            webView.reload();
        } else {
            AppUtils.showInternetDialog(this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Loads only when nothing has been loaded yet, for example when onCreate ran offline and
        // the user comes back with a network. A page that is already showing is not loaded again
        // here.
        if (AppUtils.isNetworkConnected(getApplicationContext()) && webView.getUrl() == null) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(pageUrl);
        }
    }
}
