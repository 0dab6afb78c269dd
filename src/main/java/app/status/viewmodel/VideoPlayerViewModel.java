package app.status.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.media.VideoStatusPlayer;

import c.a0.k_2;
import c.r.b_2;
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

public class VideoPlayerViewModel extends b_2 implements k0.a, Handler.Callback {

    public final VideoStatusPlayer videoLoader;
    public final u<List<Uri>> videoList;
    public final u<Boolean> loading;
    public final r0 player;

    public static Handler handler;

    public VideoPlayerViewModel(Application app) {
        super(app);

        // The static handler is replaced on every construction, so only the newest instance
        // receives messages.
        handler = new Handler(this);
        loading = new u<>();
        videoList = new u<>();
        videoLoader = new VideoStatusPlayer(app);
        videoList.i(videoLoader.listVideos());

        // This final field keeps the first player object. play() and release() work on
        // videoLoader.player instead, which release() can null and play() can rebuild.
        player = videoLoader.player;

        player.O();
        o.a listener= new o.a(this);
        player.c.h.addIfAbsent(listener);
    }


    /**
     * Builds one media source per Uri in list order, so position is an index into fileList.
     */
    public void play(List<Uri> fileList, int position) {
        // The player is rebuilt here after release() has nulled it, with the same arguments the
        // VideoStatusPlayer constructor uses.
        if (videoLoader.player == null) {
            Context context = videoLoader.context;
            (videoLoader.player = k_2.r(context, new v(context), new DefaultTrackSelector(), new t())).d(true);
            videoLoader.player.i(0, 0L);
        }
        r0 player =videoLoader.player;
        LinkedList<b0> mediaSource = new LinkedList<>();
        for (int i = 0; i < fileList.size(); i++) {
            x factory = new x();
            e.e.a.b.x0.e_2 extractorFactory = new e.e.a.b.x0.e_2();
            e.e.a.b.e1.v drmSessionManager = new e.e.a.b.e1.v();
            Object tag = fileList.get(i);
            // always-true state check
            e.e.a.b.d1.e_2.g(true);
            Uri uri = fileList.get(i);

            mediaSource.add(new e0(uri, factory, extractorFactory, drmSessionManager, null, 1024 * 1024, tag));
        }

        videoLoader.bandwidthMeter.n(mediaSource);

        player.G(videoLoader.bandwidthMeter);

        // -9223372036854775807L is Long.MIN_VALUE + 1, not Long.MIN_VALUE.
        videoLoader.player.i(position,-9223372036854775807L );
    }

    public void release() {
        // The position, window and flag are saved before the player is released, so they outlive
        // it. Because the field is then nulled, a second call does nothing.
        if (videoLoader.player != null) {
            videoLoader.position = videoLoader.player.C();
            videoLoader.windowIndex = videoLoader.player.z();
            videoLoader.playWhenReady = videoLoader.player.k();
            videoLoader.player.H();
            videoLoader.player = null;
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Code 0 re-lists the videos, and codes 1 and 2 are consumed with no effect.
        switch (msg.what) {
            case 0:
                videoList.i(videoLoader.listVideos());
                return true;

            case 1:
            case 2:
                return true;
        }
        return false;
    }

    @Override
    public void C(boolean flag) {
        j0.h(this, flag);
    }

    @Override
    public void E(i0 parameters) {
        j0.b(this, parameters);
    }

    @Override
    public void c() {
        j0.g(this);
    }

    @Override
    public void e(boolean flag, int state) {
        j0.d(this, flag, state);
    }

    @Override
    public void f(boolean flag) {
        j0.a(this, flag);
    }

    @Override
    public void g(int value) {
        j0.e(this, value);
    }



    @Override
    public void m(s0 timeline, Object data, int reason) {

    }

    @Override
    public void n(int reason) {
        j0.f(this, reason);
    }

    @Override
    public void o(w error) {
        j0.c(this, error);
    }

    @Override
    public void z(TrackGroupArray trackGroupArray, i_2 trackselection) {
        j0.j(this, trackGroupArray, trackselection);
    }
}
