/*
 * Plays one video, given by the "video_url" intent extra, with ExoPlayer. A progress bar shows
 * while the player buffers, and the screen stays on only during active playback. The player is
 * built new in onStart and released in onStop, so playbackPosition is the only playback state kept
 * across a stop and start, and onStart seeks back to it. The activity registers itself as the
 * player's listener, and onPlayerStateChanged sets the progress bar and the keep-screen-on flag
 * from the player's state codes. Views are found through findViewCached, which stores findViewById
 * results in viewCache, and button clicks go to listener objects built in onCreate with this
 * activity.
 */
package com.bravalia.allinone.onlineshopping.files.storage.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;
import app.files.listeners.CloseVideoListener;
import app.files.listeners.DeleteVideoListener;
import app.files.listeners.FabToggleListener;
import app.files.listeners.ShareVideoListener;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayVideoActivity extends AppCompatActivity implements Player.Listener {

    public boolean playWhenReady;
    /**
     * Milliseconds into the current item, written in onStop and read by the seekTo in onStart; it
     * starts at 0, so the first start plays from the beginning.
     */
    public long playbackPosition;
    public static final int defaultWindowIndex = 0;
    /**
     * Replaced by a new instance on every onStart and released in onStop, so it is only usable
     * between those two calls; onPause and onStop rely on onStart having already run.
     */
    public SimpleExoPlayer simpleExoplayer;

    /**
     * Only compared against "dash" in onStart to choose the media source type; the URI that is
     * actually played comes from videoUrl.
     */
    public final String newUrl = "https://storage.googleapis.com/wvmedia/clear/vp9/tears/tears_uhd.mpd";
    /**
     * Set in onCreate from the intent extra before onStart parses it into a URI.
     */
    public String videoUrl = "";

    /**
     * Created on the first getValue() call and then reused by the media sources built in later
     * onStart calls; "exoplayer-sample" is the user agent passed to the factory.
     */
    public final Lazy dataSourceFactory = LazyKt.lazy(() -> new DefaultDataSourceFactory(this, "exoplayer-sample"));

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, so the loaded media and position remain until onStop releases
        // the player.
        simpleExoplayer.setPlayWhenReady(false);
        simpleExoplayer.getPlaybackState();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new player on each start pairs with the release in onStop, so returning from the
        // background gets a working player again.
        simpleExoplayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(new DefaultTrackSelector(this)).setLoadControl(new DefaultLoadControl()).build();
        Uri uri = Uri.parse(videoUrl);
        MediaSource mediaSource;
        // With newUrl as declared, equals("dash") is false, so the progressive branch below is the
        // one taken; the DASH branch runs only if newUrl is exactly "dash".
        if (newUrl.equals("dash")) {
            mediaSource = new DashMediaSource.Factory((DataSource.Factory) dataSourceFactory.getValue()).createMediaSource(MediaItem.fromUri(uri));
        } else {
            mediaSource = new ProgressiveMediaSource.Factory((DataSource.Factory) dataSourceFactory.getValue(), new DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(uri));
        }

        // prepare starts loading the media, and the view is attached next so that rendered frames
        // have a surface to draw on.
        simpleExoplayer.prepare(mediaSource);
        ((PlayerView) findViewCached(R.id.exoplayerView)).setPlayer(simpleExoplayer);
        // resume from the position saved in onStop
        simpleExoplayer.seekTo(simpleExoplayer.getCurrentWindowIndex(), playbackPosition);
        // Playback begins once enough data is buffered; until then state 2 keeps the progress bar
        // visible through onPlayerStateChanged.
        simpleExoplayer.setPlayWhenReady(true);
        // register this activity for player events
        simpleExoplayer.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved before release because the next onStart builds a new player, and this value is the
        // only thing its seekTo has to resume from.
        playbackPosition = simpleExoplayer.getCurrentPosition();
        simpleExoplayer.removeListener(this);
        simpleExoplayer.release();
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
    }


    /**
     * The codes follow ExoPlayer's Player.STATE_* values; 1 (idle) falls to default and leaves the
     * progress bar as it was.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 2:
                // buffering
                ((ProgressBar) findViewCached(R.id.progressBar)).setVisibility(View.VISIBLE);
                break;
            case 4:
                // ended
                ((ProgressBar) findViewCached(R.id.progressBar)).setVisibility(View.INVISIBLE);
                break;
            case 3:
                // ready
                ((ProgressBar) findViewCached(R.id.progressBar)).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        // The screen stays on only when the state is neither ended nor idle and playWhenReady is
        // true: ready and playing (3, true) keeps it on, ready but paused (3, false) lets it
        // sleep, and buffering with playWhenReady (2, true) keeps it on.
        boolean keepScreenOn =
                !(playbackState == 4 || playbackState == 1 || !playWhenReady);

        ((PlayerView) findViewCached(R.id.exoplayerView)).setKeepScreenOn(keepScreenOn);
    }

    //region default
    @Override
    public void onPositionDiscontinuity(int repeatMode) {
        // These overrides only forward to the Player.Listener defaults, so these events change
        // nothing in this activity.
        Player.Listener.super.onPositionDiscontinuity(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    /**
     * Empty, so a playback error leaves the progress bar and the keep-screen-on flag as they were.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        Player.Listener.super.onPlaybackParametersChanged(params);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    //endregion


    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 30 the title bar is removed with requestWindowFeature, which has to come
        // before setContentView; from API 30 on, the status bar is hidden through the insets
        // controller after the content is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.activity_play_video);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        // A missing extra gives null, and String.valueOf turns it into the text "null", which
        // onStart then parses as the URI.
        String data = getIntent().getStringExtra("video_url");
        videoUrl = String.valueOf(data);
        ((FloatingActionButton) findViewById(R.id.backVideoBtn)).setOnClickListener(new CloseVideoListener(this));
        ((FloatingActionButton) findViewCached(R.id.fab_audio_layout).findViewById(R.id.fabSetting))
                .setOnClickListener(new FabToggleListener(this));
        ((LinearLayout) findViewCached(R.id.fab_audio_layout).findViewById(R.id.layoutFabShare))
                .setOnClickListener(new ShareVideoListener(this));
        ((LinearLayout) findViewCached(R.id.fab_audio_layout).findViewById(R.id.layoutFabDelete))
                .setOnClickListener(new DeleteVideoListener(this));
    }

    /**
     * Maps view ids to views that have already been found; LinkedHashMap keeps insertion order,
     * though lookups only use get.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for id, or else calls findViewById and caches the result only if it
     * is non-null, so a missing id is looked up again on each call and keeps returning null.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);

        if (view == null) {
            view = findViewById(id);

            if (view != null) {
                viewCache.put(id, view);
            }
        }

        return view;
    }
}
