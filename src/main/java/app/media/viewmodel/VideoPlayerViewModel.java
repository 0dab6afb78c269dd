/*
 * Drives video playback through the player held by VideoPlayerRepository, and exposes the video
 * Uri list from its folders. playFrom turns a Uri list into the repository's shared playlist,
 * prepares the player and jumps to one item. releasePlayer saves position, item index and
 * play-when-ready into the repository and frees the player, after which the next playFrom builds a
 * new one. Message 0 reloads the list; 1 and 2 are consumed with no action.
 */
package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.media.repository.VideoPlayerRepository;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackException;

import java.util.List;

/**
 * Listener callbacks keep the default handling, except onTimelineChanged, which does nothing.
 */
public class VideoPlayerViewModel extends AndroidViewModel implements Player.Listener, Handler.Callback {

    public static Handler uiHandler;
    public final MutableLiveData<Boolean> playing;
    public final VideoPlayerRepository repository;
    public final MutableLiveData<List<Uri>> videos;

    /**
     * Holds the player from construction, the one this view model listens to; playFrom and
     * releasePlayer work on repository.player, which can later be a different instance.
     */
    public final SimpleExoPlayer player;


    public VideoPlayerViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        playing = new MutableLiveData<>();
        videos = new MutableLiveData<>();

        repository = new VideoPlayerRepository(application);
        videos.setValue(repository.getVideos());


        player = repository.player;
        player.addListener(this);
    }

    /**
     * pos is the index in uris of the video to start, since buildMediaSource keeps list order; for
     * five Uris and pos 2, playback starts at the third. A rebuilt player is set to play when
     * ready at window 0 and 0 ms, not from the saved fields.
     */
    public void playFrom(List<Uri> uris, int pos) {
        // Null only after releasePlayer; the new player gets the same setup as in the repository's
        // constructor.
        if (repository.player == null) {
            repository.player = new SimpleExoPlayer.Builder(repository.context, new DefaultRenderersFactory(repository.context)).setTrackSelector(new DefaultTrackSelector(repository.context)).setLoadControl(new DefaultLoadControl()).build();
            repository.player.setPlayWhenReady(true);
            repository.player.seekTo(0, 0L);
        }
        // The seek below selects window pos; its time of C.TIME_UNSET is Long.MIN_VALUE +
        // 1, ExoPlayer's unset-time value.
        repository.player.prepare(repository.buildMediaSource(uris));
        // no start position given
        repository.player.seekTo(pos, C.TIME_UNSET);
    }

    public void releasePlayer() {
        if (repository.player != null) {
            // The state is read before release because the player cannot be queried afterwards.
            // Setting the field to null makes a second call do nothing and tells playFrom to
            // rebuild.
            repository.position = repository.player.getCurrentPosition();
            repository.windowIndex = repository.player.getCurrentWindowIndex();
            repository.playWhenReady = repository.player.getPlayWhenReady();

            repository.player.release();
            repository.player = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                videos.setValue(repository.getVideos());
                return true;
            case 1:
            case 2:
                return true;
        }
        return false;
    }

    @Override
    public void onLoadingChanged(boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
        Player.Listener.super.onPlayerStateChanged(b, i);
    }

    @Override
    public void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {
        Player.Listener.super.onShuffleModeEnabledChanged(b);
    }

    @Override
    public void onPlayerError(PlaybackException exoPlaybackException) {
        Player.Listener.super.onPlayerError(exoPlaybackException);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onTimelineChanged(Timeline s0Obj, int i) {

    }
    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }
}
