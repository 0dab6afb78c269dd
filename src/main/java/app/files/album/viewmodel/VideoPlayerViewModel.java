package app.files.album.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.a0.k_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.media.repo.MediaRepository;

import e.e.a.b.a1.b0;
import e.e.a.b.a1.e0;
import e.e.a.b.c1.i_2;
import e.e.a.b.e1.x;
import e.e.a.b.i0;
import e.e.a.b.k0;
import e.e.a.b.o;
import e.e.a.b.r0;
import e.e.a.b.s0;
import e.e.a.b.t;
import e.e.a.b.v;
import e.e.a.b.w;
import e.e.a.b.x0.e_2;

import java.util.LinkedList;
import java.util.List;

public class VideoPlayerViewModel extends AndroidViewModel implements k0.a,Handler.Callback {
    /**
     * Stays null until the first instance is built, which is why the observer checks it before
     * sending.
     */
    public static Handler handler; // used to communicate from background thread to viewModel

    public final MediaRepository repository;
    public final r0 player;
    public final MutableLiveData<Boolean> playing;
    public final MutableLiveData<List<Uri>> videoUris;

    /**
     * Replaces the playlist with one source per Uri in list order, then seeks to index at.
     */
    public void playPlaylist(List<Uri> videoUris,int at)
    {
        // recreate the player if it was released
        if (repository.player == null) {
            Context context = repository.context;
            repository.player = k_2.r(context, new v(context), new DefaultTrackSelector(), new t());
            repository.player.d(true);
            repository.player.i(0, 0L);
        }
        r0 videoPlayer = repository.player;

        List<b0> mediaSources = new LinkedList<>();

        for(int i = 0; i < videoUris.size(); i++)
        {

            // 1 * 1024 * 1024 = 1,048,576, passed once per source.
            mediaSources.add(
                    new e0(videoUris.get(i), new x(), new e_2(), new e.e.a.b.e1.v(), null, 1 * 1024 * 1024,videoUris.get(i))
            );
        }

        // Sources go into the shared repository source, so every caller of the repository sees the
        // new list.
        repository.concatenatedSource.n(mediaSources);

        videoPlayer.G(repository.concatenatedSource);

        repository.player.i(at, -9223372036854775807L);
    }

    public VideoPlayerViewModel(Application application) {
        super(application);

        handler = new Handler(this);

        playing = new MutableLiveData<>();
        videoUris = new MutableLiveData<>();

        repository = new MediaRepository(application);

        videoUris.i(repository.listVideos());

        // Keeps the instance from construction; releasePlayer and playPlaylist change only
        // repository.player.
        player = repository.player;

        player.O();
        player.c.h.addIfAbsent(new o.a(this));

    }


    /**
     * Saves C(), z() and k() into the repository before H() and clears the reference. A second
     * call does nothing, and the null check in playPlaylist then builds a new player.
     */
    public void releasePlayer()
    {
        if (repository.player != null) {
            repository.position = repository.player.C();
            repository.windowIndex = repository.player.z();
            repository.playWhenReady = repository.player.k();
            repository.player.H();
            repository.player = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what)
        {
            case 0:

                videoUris.i(repository.listVideos());
                return true;

            case 1:
                return true;

            case 2:
                return true;
        }
        return false;
    }

    /**
     * The listener overrides below pass through to the interface defaults; m ignores timeline
     * changes.
     */
    @Override
    public void o(w error) {
        k0.a.super.o(error);
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        k0.a.super.e(playWhenReady, playbackState);
    }


    @Override
    public void m(s0 timeline, Object manifest, int reason) {

    }

    @Override
    public void c() {
        k0.a.super.c();
    }

    @Override
    public void z(TrackGroupArray trackGroups, i_2 trackSelections) {
        k0.a.super.z(trackGroups, trackSelections);
    }

    @Override
    public void C(boolean isLoading) {
        k0.a.super.C(isLoading);
    }


    @Override
    public void f(boolean shuffleModeEnabled) {
        k0.a.super.f(shuffleModeEnabled);
    }

    @Override
    public void g(int repeatMode) {
        k0.a.super.g(repeatMode);
    }

    @Override
    public void E(i0 playbackParameters) {
        k0.a.super.E(playbackParameters);
    }

    @Override
    public void n(int reason) {
        k0.a.super.n(reason);
    }


}
