package com.bravalia.allinone.onlineshopping.news.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.allinone.onlineshopping.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import app.news.player.listeners.AdCountDownTimer;
import app.news.player.listeners.CloseActivityListener;
import app.news.player.listeners.HideVideoClickListener;
import app.news.player.listeners.LandscapeClickListener;
import app.news.player.listeners.PortraitClickListener;
import app.news.player.listeners.ShowVideoClickListener;

/**
 * Plays one live channel (extras "live_link", "live_name"). The loader panel shows for the first
 * ten seconds and again for ten seconds after each tap on the show-video button.
 */
public class PlayNewsActivity extends AppCompatActivity implements Player.Listener {
    public View videoLoaderView;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public ExoPlayer player;
    public String videoUrl;
    public AdCountDownTimer adTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_news);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        videoUrl = getIntent().getStringExtra("live_link");
        ((TextView) findViewById(R.id.liveTitle)).setText(getIntent().getStringExtra("live_name"));
        playerView = findViewById(R.id.livePlayerView);
        progressBar = findViewById(R.id.liveProgressBar);
        videoLoaderView = findViewById(R.id.videoLoader);
        ImageView landscapeButton = findViewById(R.id.landscapeButton);
        ImageView portraitButton = findViewById(R.id.portraitButton);
        ImageView showVideoButton = findViewById(R.id.showVideoButton);
        ImageView hideVideoButton = findViewById(R.id.hideVideoButton);
        ImageView closeButton = findViewById(R.id.closeButton);
        landscapeButton.setOnClickListener(new LandscapeClickListener(this, landscapeButton, portraitButton));
        portraitButton.setOnClickListener(new PortraitClickListener(this, portraitButton, landscapeButton));
        showVideoButton.setOnClickListener(new ShowVideoClickListener(this, showVideoButton));
        hideVideoButton.setOnClickListener(new HideVideoClickListener(this, showVideoButton));
        closeButton.setOnClickListener(new CloseActivityListener(this));

        // A rotation rebuilds the activity: offer the button that turns it back.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        landscapeButton.setVisibility(landscape ? View.GONE : View.VISIBLE);
        portraitButton.setVisibility(landscape ? View.VISIBLE : View.GONE);

        showVideoButton.setVisibility(View.GONE);
        videoLoaderView.setVisibility(View.VISIBLE);
        adTimer = new AdCountDownTimer(this, 10000L, 1000L, showVideoButton);
        adTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(this);
        if (videoUrl != null) {
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        playerView.setPlayer(null);
        player.release();
        player = null;
    }

    @Override
    public void onDestroy() {
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(this, R.string.news_live_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
