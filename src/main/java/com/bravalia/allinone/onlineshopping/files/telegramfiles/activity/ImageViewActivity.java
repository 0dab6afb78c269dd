/*
 * Shows one image file, named by the "file_path" intent extra, in a zoomable view, and connects
 * the share, delete, toggle and close controls to listener objects. The share listener gets a
 * FileProvider content URI for the file, while the delete listener gets the raw path.
 */
package com.bravalia.allinone.onlineshopping.files.telegramfiles.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.images.ZoomClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.viewer.listeners.ImageDeleteListener;
import app.viewer.listeners.ImageShareListener;
import app.viewer.listeners.ImageViewCloseListener;
import app.viewer.listeners.ImageViewToggleListener;

import java.io.File;
import java.util.Objects;

public class ImageViewActivity extends AppCompatActivity {

    public FloatingActionButton settingButton;
    public LinearLayout shareLayout;
    public LinearLayout deleteLayout;
    public boolean isInitialized = false;

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Objects.requireNonNull throws a NullPointerException when the extra is missing, so the
        // activity cannot open without a path.
        String filePath = getIntent().getStringExtra("file_path");
        File file = new File(Objects.requireNonNull(filePath));
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority, and the authority has to match the provider declared for
        // the app.
        Uri uri = FileProvider.getUriForFile(
                getApplicationContext(),
                "com.bravalia.allinone.onlineshopping.fileprovider", file);

        shareLayout = findViewById(R.id.layoutFabShare);
        deleteLayout = findViewById(R.id.layoutFabDelete);

        settingButton = findViewById(R.id.fabSetting);
        final FloatingActionButton doneBtn = findViewById(R.id.backBtn);

        doneBtn.setOnClickListener(new ImageViewCloseListener(this));
        ZoomClass imageView = findViewById(R.id.storageImageView);
        // Both Glide caches are bypassed, so the image is decoded from the file each time and a
        // file changed at the same path is not shown from a cache.
        Glide.with(getApplicationContext())
                .load("file://" + filePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);

        settingButton.setOnClickListener(new ImageViewToggleListener(this));
        shareLayout.setOnClickListener(new ImageShareListener(this, uri));
        deleteLayout.setOnClickListener(new ImageDeleteListener(this, filePath));
    }

    @Override
    public void onBackPressed() {
        // Leaves with the same slide animation used by the other activities here.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
