package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.a0.k_2;
import c.r.u;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.media.repository.VideoPlayerRepository;

import e.e.a.b.c1.i_2;
import e.e.a.b.i0;
import e.e.a.b.j0;
import e.e.a.b.k0;
import e.e.a.b.o;
import e.e.a.b.r0;
import e.e.a.b.s0;
import e.e.a.b.t;
import e.e.a.b.v;
import e.e.a.b.w;

import java.util.List;

/**
 * Listener callbacks pass their arguments on to j0 unchanged, except m, which does nothing.
 */
public class VideoPlayerViewModel extends c.r.b_2 implements k0.a, Handler.Callback {

    public static Handler uiHandler;
    public final u<Boolean> playing;
    public final VideoPlayerRepository repository;
    public final u<List<Uri>> videos;

    public final r0 player;


    public VideoPlayerViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        playing = new u<>();
        videos = new u<>();

        repository = new VideoPlayerRepository(application);
        videos.i(repository.getVideos());


        // Keeps the player that the repository constructor built; playFrom and releasePlayer
        // change repository.player, not this field.
        player = repository.player;
        player.O();
        player.c.h.addIfAbsent(new o.a(this));
    }

    /**
     * pos is a window index into uris, so it must be below uris.size().
     */
    public void playFrom(List<Uri> uris, int pos) {
        // After releasePlayer this is null, so a new player is built at window 0 and position 0
        // and plays when ready.
        if (repository.player == null) {
            repository.player = k_2.r(repository.context, new v(repository.context), new DefaultTrackSelector(), new t());
            repository.player.d(true);
            repository.player.i(0, 0L);
        }
        // The seek below selects window pos; its time of -9223372036854775807L is Long.MIN_VALUE +
        // 1, ExoPlayer's unset-time value.
        repository.player.G(repository.buildMediaSource(uris));
        // no start position given
        repository.player.i(pos, -9223372036854775807L);
    }

    /**
     * Saves the position, window index and playWhenReady into the repository before releasing.
     * Nulling the field lets playFrom rebuild the player, and a second call does nothing.
     */
    public void releasePlayer() {
        if (repository.player != null) {
            repository.position = repository.player.C();
            repository.windowIndex = repository.player.z();
            repository.playWhenReady = repository.player.k();

            repository.player.H();
            repository.player = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                videos.i(repository.getVideos());
                return true;
            case 1:
            case 2:
                return true;
        }
        return false;
    }

    @Override
    public void C(boolean b) {
        j0.h(this, b);
    }

    @Override
    public void n(int i) {
        j0.f(this, i);
    }

    @Override
    public void e(boolean b, int i) {
        j0.d(this, b, i);
    }

    @Override
    public void g(int i) {
        j0.e(this, i);
    }

    @Override
    public void f(boolean b) {
        j0.a(this, b);
    }

    @Override
    public void o(w exoPlaybackException) {
        j0.c(this, exoPlaybackException);
    }

    @Override
    public void c() {
        j0.g(this);
    }

    @Override
    public void E(i0 playbackParameters) {
        j0.b(this, playbackParameters);
    }

    @Override
    public void m(s0 s0Obj, Object o, int i) {

    }
    @Override
    public void z(TrackGroupArray trackGroups, i_2 trackSelections) {
        j0.j(this, trackGroups, trackSelections);
    }
}
