/*
 * Shows a web page in a plain WebView, with the URL and title taken from the PageUrl and pageTitle
 * extras. Both the back key and the up arrow finish the screen with a reverse slide animation.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.R;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        Intent intent = getIntent();
        String pageTitle = intent.getStringExtra("pageTitle");
        String PageUrl = intent.getStringExtra("PageUrl");

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(2.0f);
        getSupportActionBar().setTitle(pageTitle);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));

        WebView webView = findViewById(R.id.webViewShow);
        // A missing PageUrl throws here. No WebViewClient is set, so links tapped in the page are
        // handed to the system rather than loaded in this view.
        webView.loadUrl(Objects.requireNonNull(PageUrl));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so onBackPressed is not reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, handled or not.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return true;
    }
}
