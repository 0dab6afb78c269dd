/*
 * A launch screen that immediately starts UserProfileActivity and finishes itself. It then reads
 * its launch extras. When "AnotherActivity" is "True" and both "Name" and "Links" are present, it
 * also opens that link. Links that look like store pages go out through ACTION_VIEW, and all
 * others open in CommonActivity.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.R;

import java.util.Objects;

public class LauncherScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        final Intent intent = new Intent(getApplicationContext(), UserProfileActivity.class);
        startActivity(intent);
        // finish only marks the activity for closing. The rest of onCreate still runs, so the
        // extras loop below is still reached.
        finish();

        if (getIntent().getExtras() != null) {
            for (final String key : getIntent().getExtras().keySet()) {
                // getString returns null for a key whose value is not a String.
                final String value = getIntent().getExtras().getString(key);

                if (key.equals("AnotherActivity")) {
                    // Throws when the "AnotherActivity" extra is missing or not a String.
                    Objects.requireNonNull(value);
                    if (value.equals("True")) {
                        final String title = getIntent().getExtras().getString("Name");
                        final String link = getIntent().getExtras().getString("Links");
                        if (title != null && link != null) {
                            // only the start of the link decides whether it is a store link
                            final String prefix = link.length() > 15 ? link.substring(0, 15) : link;
                            if (prefix.contains("play.go")) {
                                final Uri uri = Uri.parse(link);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } else {
                                final Intent newIntent = new Intent(this, CommonActivity.class);
                                newIntent.putExtra("page_title", title);
                                newIntent.putExtra("page_link", link);
                                newIntent.putExtra("comes", "deal");
                                newIntent.putExtra("img_Name", "AllinOne");
                                // Here value is always "True", because of the check above.
                                newIntent.putExtra("value", value);
                                startActivity(newIntent);
                            }
                        }
                    }
                }
            }
        }
    }
}
