/*
 * Shows a share screen for a news link, reusing the referral layout with a fixed "Share Details"
 * title and a news-specific message. onCreate resolves linkUrl from either a stored preference or
 * an intent extra, depending on the "comeFrom" extra. It then hands this activity to the WhatsApp,
 * Facebook and profile handlers, which are created only after linkUrl has been assigned. Back and
 * the up arrow close the screen with a slide, and the menu opens LuckyWinnersActivity.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import app.shop.handlers.ReferralFacebookClickListener;
import app.shop.handlers.ReferralNewsWhatsAppClickListener;
import app.shop.handlers.ReferralToProfileClickListener;

import java.util.Objects;

public class ReferralNewsActivity extends AppCompatActivity {
    public TextView messageText;
    public SharedPreferences newsPreferences;
    public SharedPreferences appPreferences;
    public String packageName;
    /**
     * Starts empty and is replaced in onCreate; in the intent branch it takes whatever
     * "sharedLink" holds, which is null when that extra was not sent.
     */
    public String linkUrl = "";

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the referral screen; only the message text and the click handlers differ,
        // so the view ids used here must exist in that layout.
        setContentView(R.layout.referral_activity);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setElevation(2);
        getSupportActionBar().setTitle("Share Details");
        packageName = getPackageName();

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(ReferralNewsActivity.this, R.color.colorPrimary));

        LinearLayout luckyContest = findViewById(R.id.luckyContest);
        SharedPreferences currentArray = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        // appPreferences, newsPreferences and the local currentArray all open the same preference
        // file, so they read one store.
        appPreferences = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        if (currentArray.getBoolean("currentPos", false)) {
            luckyContest.setVisibility(View.GONE);
        } else {
            luckyContest.setVisibility(View.VISIBLE);
        }

        newsPreferences = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        String comesFrom = intent.getStringExtra("comeFrom");

        // The value "custome_Tab" selects the stored "news_site_name" entry, which defaults to an
        // empty string; any other value uses the link passed in the intent.
        if (comesFrom.equals("custome_Tab")) {
            linkUrl = newsPreferences.getString("news_site_name", "");
        } else {
            intent.getStringExtra("titlename");
            linkUrl = intent.getStringExtra("sharedLink");
        }

        messageText = findViewById(R.id.textView);
        // Replaces whatever text the shared layout places in this view.
        messageText.setText(R.string.referralNewsMessage);

        ImageView shareWhatsapp = findViewById(R.id.shareWhatsapp);
        // Each handler receives this activity after linkUrl is set, so any later read of that
        // field sees the resolved link.
        shareWhatsapp.setOnClickListener(new ReferralNewsWhatsAppClickListener(ReferralNewsActivity.this));

        ImageView shareFacebook = findViewById(R.id.shareFacebook);
        shareFacebook.setOnClickListener(new ReferralFacebookClickListener(ReferralNewsActivity.this));

        Button registerBtn = findViewById(R.id.registerBtn);
        registerBtn.setOnClickListener(new ReferralToProfileClickListener(ReferralNewsActivity.this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.lucky_contest_menu, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.luckyWinners) {
            startActivity(new Intent(getApplicationContext(), LuckyWinnersActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Returns the superclass result after handling either item.
        return super.onOptionsItemSelected(item);
    }

}
