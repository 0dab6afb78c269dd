/*
 * Shows a referral screen whose action bar title comes from the caller's "titlename" extra and
 * whose contest block is shown or hidden by a stored flag. onCreate gives the WhatsApp, Facebook
 * and register views handler objects that each receive this activity, so what a tap does lives in
 * those handlers. The options menu adds a winners entry that opens LuckyWinnersActivity. Both the
 * up arrow and the back key end the screen with a left-to-right slide.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import app.shop.handlers.ReferralRegisterListener;
import app.shop.handlers.ReferralShareListener;
import app.shop.handlers.ReferralWhatsAppClickListener;

import java.util.Objects;

public class ReferralActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public String packageName;

    @Override
    public void onBackPressed()
    {
        // Finishing first and then overriding the transition makes the closing screen slide out to
        // the right instead of using the default exit.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referral_activity);
        // requireNonNull fails fast if the theme has no action bar, and the unchecked
        // getSupportActionBar calls that follow rely on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setElevation(2);
        packageName = getPackageName();
        // Set up the window layout
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when translucency is cleared and the window draws
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(ReferralActivity.this, R.color.colorPrimary));

        LinearLayout luckyContest = findViewById(R.id.luckyContest);
        SharedPreferences currentArray = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        preferences = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        // A missing "currentPos" key reads as false, so the contest block stays visible unless
        // true was stored.
        if(currentArray.getBoolean("currentPos", false)){
            luckyContest.setVisibility(View.GONE);
        }
        else{
            luckyContest.setVisibility(View.VISIBLE);
        }

        Intent friendsIntent = getIntent();
        String retrieveValue = friendsIntent.getStringExtra("titlename");
        getSupportActionBar().setTitle(retrieveValue);

        ImageView shareWhatsapp = findViewById(R.id.shareWhatsapp);
        shareWhatsapp.setOnClickListener(new ReferralWhatsAppClickListener(ReferralActivity.this));
        ImageView shareFacebook = findViewById(R.id.shareFacebook);
        shareFacebook.setOnClickListener(new ReferralShareListener(ReferralActivity.this));
        AppCompatButton registerBtn = findViewById(R.id.registerBtn);
        registerBtn.setOnClickListener(new ReferralRegisterListener(ReferralActivity.this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.lucky_contest_menu, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home)
        {
            // Routing the up arrow through onBackPressed gives it the same finish-and-slide exit
            // as the back key.
            onBackPressed();
        }
        else if(itemId == R.id.luckyWinners)
        {
            startActivity(new Intent(getApplicationContext(), LuckyWinnersActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // The superclass result is returned even after an item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including right after onCreate and on return from
        // LuckyWinnersActivity, so each re-entry slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


}
