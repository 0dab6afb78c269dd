package app.status.model;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.files.FileLister;
import app.status.files.PlayerHolder;

import c.a0.k_2;
import c.r.u;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import e.e.a.b.a1.b0;
import e.e.a.b.a1.e0;
import e.e.a.b.c1.i_2;
import e.e.a.b.e1.x;
import e.e.a.b.i0;
import e.e.a.b.j0;
import e.e.a.b.k0;
import e.e.a.b.o;
import e.e.a.b.r0;
import e.e.a.b.s0;
import e.e.a.b.t;
import e.e.a.b.v;
import e.e.a.b.w;

import java.util.LinkedList;
import java.util.List;

/**
 * Owns the player from PlayerHolder and the video list. Handler code 0 reloads videos, codes 1 and
 * 2 are consumed with no action.
 */
public class PlayerModel extends c.r.b_2 implements k0.a, Handler.Callback {

    public final r0 player;
    public static Handler handler;
    public final u<Boolean> isPlaying;
    public final u<List<Uri>> files;
    public final PlayerHolder playerHolder;

    public final FileLister fileLister;

    public PlayerModel(Application application) {
        super(application);

        handler = new Handler(this);

        this.isPlaying = new u<>();
        this.files = new u<>();

        this.playerHolder = new PlayerHolder(application);
        this.fileLister = new FileLister(application);

        files.i(fileLister.listVideos());
        // Keeps the first player. After releasePlayer and a rebuild in playList,
        // playerHolder.player is a different object than this field.
        player = playerHolder.player;

        player.O();
        player.c.h.addIfAbsent(new o.a(this));
    }

    /**
     * Builds one media source per URI, in list order, then starts at window pos. pos must be a
     * valid index into list.
     */
    public void playList(List<Uri> list, int pos) {

        // Rebuild the player if it was released
        if (playerHolder.player == null) {
            // A rebuilt player starts with play-when-ready true at window 0, position 0. The
            // values saved by releasePlayer are not applied here.
            Context context = playerHolder.context;
            playerHolder.player = k_2.r(context, new v(context), new DefaultTrackSelector(), new t());
            playerHolder.player.d(true);
            playerHolder.player.i(0, 0L);
        }
        r0 inner = playerHolder.player;

        LinkedList<b0> mediaSourceList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            x extractorsFactory = new x();
            e.e.a.b.x0.e_2 eventListener = new e.e.a.b.x0.e_2();
            e.e.a.b.e1.v loadErrorHandlingPolicy = new e.e.a.b.e1.v();
            // The URI itself is passed as the tag of its media source.
            Object id = list.get(i);
            e.e.a.b.d1.e_2.g(true);
            Uri uri = list.get(i);
            e0 mediaSource = new e0(uri,
                    extractorsFactory, eventListener, loadErrorHandlingPolicy, null,
                    1048576,
                    id);
            mediaSourceList.add(mediaSource);
        }

        // The holder's single loadControl is reused by every call.
        playerHolder.loadControl.n(mediaSourceList);

        inner.G(playerHolder.loadControl);
        // -9223372036854775807 equals Long.MIN_VALUE + 1.
        playerHolder.player.i(pos, -9223372036854775807L);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                files.i(fileLister.listVideos());
                return true;

            case 1:
                return true;

            case 2:
                return true;
        }
        return false;
    }

    // Keeps position, window and play state, then frees the player
    public void releasePlayer() {
        r0 current = playerHolder.player;
        // A second call does nothing: the player is null and the saved values stay as they were.
        if (current != null) {
            playerHolder.position = current.C();
            playerHolder.windowIndex = playerHolder.player.z();
            playerHolder.playWhenReady = playerHolder.player.k();
            playerHolder.player.H();
            // Null marks the player as released, which makes playList build a new one.
            playerHolder.player = null;
        }
    }

    /**
     * Timeline changes are ignored. The other callbacks below pass their arguments straight on to
     * j0 together with this model.
     */
    @Override
    public void m(s0 timeline, Object manifest, int reason) {

    }

    @Override
    public void z(TrackGroupArray trackGroups, i_2 trackSelections) {
        j0.j(this, trackGroups, trackSelections);
    }

    @Override
    public void C(boolean isLoading) {
        j0.h(this, isLoading);
    }

    @Override
    public void n(int state) {
        j0.f(this, state);
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        j0.d(this, playWhenReady, playbackState);
    }

    @Override
    public void f(boolean isReading) {
        j0.a(this, isReading);
    }

    @Override
    public void o(w error) {
        j0.c(this, error);
    }

    @Override
    public void c() {
        j0.g(this);
    }

    @Override
    public void g(int repeatMode) {
        j0.e(this, repeatMode);
    }

    @Override
    public void E(i0 playbackParameters) {
        j0.b(this, playbackParameters);
    }
}
