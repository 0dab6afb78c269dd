/*
 * Plays a list of local video files as one playlist and exposes the status video list as LiveData.
 * play turns each Uri into a progressive file source, refills the shared ConcatenatingMediaSource
 * and prepares the player at the chosen item. release saves the position, window and
 * play-when-ready flag into the VideoStatusPlayer and frees the player, after which the next play
 * builds a new one. The model also registers itself as a Player.Listener, with every callback left
 * empty.
 */
package app.status.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.media.VideoStatusPlayer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.util.LinkedList;
import java.util.List;

public class VideoPlayerViewModel extends AndroidViewModel implements Player.Listener, Handler.Callback {

    public final VideoStatusPlayer videoLoader;
    public final MutableLiveData<List<Uri>> videoList;
    public final MutableLiveData<Boolean> loading;
    public final SimpleExoPlayer player;

    public static Handler handler;

    /**
     * Keeps this instance's own Handler. onCleared can then drop its messages and clear the static
     * field only if no newer model has replaced it.
     */
    private final Handler ownHandler;

    public VideoPlayerViewModel(Application app) {
        super(app);

        handler = new Handler(this);
        ownHandler = handler;
        loading = new MutableLiveData<>();
        videoList = new MutableLiveData<>();
        videoLoader = new VideoStatusPlayer(app);
        videoList.setValue(videoLoader.listVideos());

        // This field keeps the first player. play and release work through videoLoader.player
        // instead, which may later point to a rebuilt instance that does not have this listener.
        player = videoLoader.player;

        player.addListener(this);
    }


    public void play(List<Uri> fileList, int position) {
        // After release, the player is null. It is rebuilt with the same renderers, track
        // selector, load control and start state as in the VideoStatusPlayer constructor.
        if (videoLoader.player == null) {
            Context context = videoLoader.context;
            (videoLoader.player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build()).setPlayWhenReady(true);
            videoLoader.player.seekTo(0, 0L);
        }
        SimpleExoPlayer player =videoLoader.player;
        LinkedList<MediaSource> mediaSource = new LinkedList<>();
        for (int i = 0; i < fileList.size(); i++) {
            FileDataSource.Factory factory = new FileDataSource.Factory();
            DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
            // The Uri itself is set as the item's tag, so the current item's tag identifies its
            // file.
            Object tag = fileList.get(i);
            Uri uri = fileList.get(i);

            mediaSource.add(new ProgressiveMediaSource.Factory(factory, extractorFactory).createMediaSource(new MediaItem.Builder().setUri(uri).setTag(tag).build()));
        }

        // Clearing first replaces the old playlist rather than appending to it: playing a list of
        // 3 after a list of 5 leaves 3 windows.
        videoLoader.concatenatedSource.clear();
        videoLoader.concatenatedSource.addMediaSources(mediaSource);

        // position indexes fileList, so position 2 of three files starts the third one.
        // C.TIME_UNSET in the seek below means that item's default start position.
        player.prepare(videoLoader.concatenatedSource);

        // C.TIME_UNSET is Long.MIN_VALUE + 1, not Long.MIN_VALUE.
        videoLoader.player.seekTo(position,C.TIME_UNSET);
    }

    /**
     * The saved state stays in videoLoader after the player is gone. A second call finds player
     * null and does nothing.
     */
    public void release() {
        if (videoLoader.player != null) {
            videoLoader.position = videoLoader.player.getCurrentPosition();
            videoLoader.windowIndex = videoLoader.player.getCurrentWindowIndex();
            videoLoader.playWhenReady = videoLoader.player.getPlayWhenReady();
            videoLoader.player.release();
            videoLoader.player = null;
        }
    }

    @Override
    protected void onCleared() {
        // Passing a null token removes every pending callback and message, so no queued message
        // reaches this cleared model.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = null;
        }
        super.onCleared();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 0 rescans the folders, while messages 1 and 2 are consumed with no effect.
            case 0:
                videoList.setValue(videoLoader.listVideos());
                return true;

            case 1:
            case 2:
                return true;
        }
        return false;
    }

    /**
     * The listener callbacks from here down are empty, so player events change no state in this
     * model.
     */
    @Override
    public void onLoadingChanged(boolean flag) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int state) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
    }

    @Override
    public void onRepeatModeChanged(int value) {
    }



    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }
}
