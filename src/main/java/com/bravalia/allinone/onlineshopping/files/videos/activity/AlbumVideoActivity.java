/*
 * Shows the videos of one album in a multi-select grid, with the album's path as its title. The
 * album index comes from the launching intent and is read against the shared static album list
 * held by AlbumsFragment, so that list must already be filled when this screen opens.
 */
package com.bravalia.allinone.onlineshopping.files.videos.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.R;

import app.files.album.fragment.AlbumsFragment;
import app.listener.VideosBackListener;
import app.adapter.VideoAlbumAdapter;

public class AlbumVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_album_list);
        GridView gridView = findViewById(R.id.video_album_list);
        // Index into AlbumsFragment.albums. It defaults to 0 when the extra is absent, and it must
        // be below the list size whenever the list is non-empty, or get throws.
        final int position = getIntent().getIntExtra("value", 0);
        TextView titleText = findViewById(R.id.titleText);
        if (AlbumsFragment.albums.size() > 0)
            titleText.setText(AlbumsFragment.albums.get(position).path);

        ImageButton closeButton = findViewById(R.id.closeAlbumBtn);
        closeButton.setOnClickListener(new VideosBackListener(this));
        VideoAlbumAdapter gridAdapter = new VideoAlbumAdapter(this, AlbumsFragment.albums, position);
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        // An empty album list leaves the grid with no adapter, so the grid shows nothing.
        if (AlbumsFragment.albums.size() > 0)
            gridView.setAdapter(gridAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }

}
