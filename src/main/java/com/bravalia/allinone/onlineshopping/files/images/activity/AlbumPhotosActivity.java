/*
 * Shows the images of one album, picked by index from the static album list in AlbumsFragment, and
 * titles the screen with that album's path. The index comes from the "value" intent extra, an
 * AlbumImageAdapter fills the grid, and item clicks are wired in onResume.
 */
package com.bravalia.allinone.onlineshopping.files.images.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.adapter.AlbumImageAdapter;
import app.gallery.fragment.AlbumsFragment;
import app.gallery.listener.AlbumBackClickListener;
import app.gallery.listener.AlbumItemClickListener;

import com.bravalia.allinone.onlineshopping.R;

public class AlbumPhotosActivity extends AppCompatActivity {

    public AlbumImageAdapter adapter;
    public GridView gridView;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_image_list);
        gridView = findViewById(R.id.image_album_list);
        Intent intent = getIntent();
        position = intent.getIntExtra("value",0);
        // An index outside the list, such as 3 when it holds 3 albums, closes the screen before
        // any view is filled, so the get(position) below cannot throw.
        if (position < 0 || position >= AlbumsFragment.albums.size()) {
            finish();
            return;
        }
        TextView textView = findViewById(R.id.titleText);
        textView.setText(AlbumsFragment.albums.get(position).path);
        ImageButton closeBtn = findViewById(R.id.closeAlbumBtn);
        closeBtn.setOnClickListener(new AlbumBackClickListener(this));
        adapter = new AlbumImageAdapter(this, AlbumsFragment.albums, position);
        if (AlbumsFragment.albums.size() > 0) {
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again and the adapter notified on every resume, so the grid redraws
        // from the adapter whenever the screen returns.
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        adapter.notifyDataSetChanged();
    }
}
