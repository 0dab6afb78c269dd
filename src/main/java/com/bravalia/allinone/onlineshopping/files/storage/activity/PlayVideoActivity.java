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

import c.a0.k_2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;
import app.observer.CustomTabsHelper;

import e.e.a.b.a1.e0;
import e.e.a.b.a1.o;
import e.e.a.b.a1.o0.f_2;
import e.e.a.b.c1.i_2;
import e.e.a.b.e1.l_2;
import e.e.a.b.e1.s;
import e.e.a.b.i0;
import e.e.a.b.j0;
import e.e.a.b.k0;
import e.e.a.b.r0;
import e.e.a.b.s0;
import e.e.a.b.t;
import e.e.a.b.v;
import e.e.a.b.w;
import e.e.a.b.x0.e_2;

import i.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player is rebuilt in every onStart, and only the playback position survives between starts,
 * kept in playbackPosition.
 */
public final class PlayVideoActivity extends AppCompatActivity implements k0.a {

    public boolean playWhenReady;
    /**
     * Starts at 0, so the first start plays from the beginning; onStop overwrites it with the
     * player's position.
     */
    public long playbackPosition;
    public static final int defaultWindowIndex = 0;
    public r0 simpleExoplayer;

    public final String newUrl = "https://storage.googleapis.com/wvmedia/clear/vp9/tears/tears_uhd.mpd";
    public String videoUrl = "";

    /**
     * Built on the first getValue call and then shared by every player created in onStart.
     */
    public final d_2 dataSourceFactory = CustomTabsHelper.lazy(() -> new s(this, "exoplayer-sample"));

    @Override
    public void onPause() {
        super.onPause();
        simpleExoplayer.d(false);
        simpleExoplayer.m();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new player is created on each start; onPause and onStop use this field, which relies
        // on onStart always running before them.
        simpleExoplayer = k_2.r(this, new v(this), new DefaultTrackSelector(), new t());
        Uri uri = Uri.parse(videoUrl);
        o mediaSource;
        if (newUrl.equals("dash")) {
            mediaSource = new f_2.d_2((l_2.a) dataSourceFactory.getValue()).createMediaSource(uri);
        } else {
            mediaSource = new e0(uri, (l_2.a) dataSourceFactory.getValue(), new e_2(),
                    new e.e.a.b.e1.v(), null, 1048576, null);
        }

        simpleExoplayer.G(mediaSource);
        ((PlayerView) findViewCached(R.id.exoplayerView)).h(simpleExoplayer);
        // resume from the position saved in onStop
        simpleExoplayer.i(simpleExoplayer.z(), playbackPosition);
        simpleExoplayer.d(true);
        simpleExoplayer.O();
        // register this activity for player events
        simpleExoplayer.c.h.addIfAbsent(new e.e.a.b.o.a(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The value read here is the position the next onStart seeks to.
        playbackPosition = simpleExoplayer.C();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition has to follow finish for the slide animation to apply to this
        // exit.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onResume() {

        super.onResume();
    }


    @Override
    public void e(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // The spinner is shown only for state 2 and hidden for 3 and 4; any other state leaves
            // it as it was.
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

        // The screen stays on only while playWhenReady is true and the state is neither 1 nor 4.
        // For example, state 3 with playWhenReady true keeps it on, while state 3 when paused lets
        // it sleep.
        boolean keepScreenOn =
                !(playbackState == 4 || playbackState == 1 || !playWhenReady);

        ((PlayerView) findViewCached(R.id.exoplayerView)).setKeepScreenOn(keepScreenOn);
    }

    //region default
    @Override
    public void n(int repeatMode) {
        j0.f(this, repeatMode);
    }

    @Override
    public void f(boolean shuffleModeEnabled) {
        j0.a(this, shuffleModeEnabled);
    }

    @Override
    public void o(w error) {
    }

    @Override
    public void m(s0 timeline, Object manifest, int reason) {
        j0.i(this, timeline, manifest, reason);
    }

    @Override
    public void z(TrackGroupArray trackGroups, i_2 trackSelections) {
        j0.j(this, trackGroups, trackSelections);
    }

    @Override
    public void E(i0 params) {
        j0.b(this, params);
    }

    @Override
    public void C(boolean isLoading) {
        j0.h(this, isLoading);
    }

    @Override
    public void c() {
        j0.g(this);
    }

    @Override
    public void g(int repeatMode) {
        j0.e(this, repeatMode);
    }

    //endregion


    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so this check sits above it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.activity_play_video);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            // On Android R and above the status bar is hidden through the insets controller
            // instead; this is skipped when no controller is returned.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        String data = getIntent().getStringExtra("video_url");
        // String.valueOf turns a missing "video_url" extra into the text "null", so videoUrl is
        // never null.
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
     * Only views that are found get stored, so an id missing from the layout is looked up again on
     * every call and returns null.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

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
