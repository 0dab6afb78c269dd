/*
 * Owns a video player, built through PlayerHolder, and a LiveData list of video URIs that reloads
 * on message 0 from StatusObserver. playList turns a URI list into one concatenated source and
 * starts playback at the chosen item. releasePlayer saves the position, window and play state into
 * the holder and drops the player. playList rebuilds it the next time it is called. onCleared
 * removes pending messages and clears the static handler only if it still belongs to this
 * instance.
 */
package app.status.model;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.files.FileLister;
import app.status.files.PlayerHolder;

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

public class PlayerModel extends androidx.lifecycle.AndroidViewModel implements Player.Listener, Handler.Callback {

    public final SimpleExoPlayer player;
    public static Handler handler;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<List<Uri>> files;
    public final PlayerHolder playerHolder;

    public final FileLister fileLister;

    /**
     * A copy of the handler this instance created, so onCleared can tell whether a newer
     * PlayerModel has since replaced the static field.
     */
    private final Handler ownHandler;

    public PlayerModel(Application application) {
        super(application);

        handler = new Handler(this);
        ownHandler = handler;

        this.isPlaying = new MutableLiveData<>();
        this.files = new MutableLiveData<>();

        this.playerHolder = new PlayerHolder(application);
        this.fileLister = new FileLister(application);

        files.setValue(fileLister.listVideos());
        // Captures the holder's first player. playList and releasePlayer work through
        // playerHolder.player instead.
        player = playerHolder.player;

        player.addListener(this);
    }

    /**
     * Each URI becomes one window, in list order, and pos is the index of the window that playback
     * starts on.
     */
    public void playList(List<Uri> list, int pos) {

        // Rebuild the player if it was released
        if (playerHolder.player == null) {
            Context context = playerHolder.context;
            // Same configuration as in PlayerHolder, starting at window 0 and position 0 with
            // playback on.
            playerHolder.player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build();
            playerHolder.player.setPlayWhenReady(true);
            playerHolder.player.seekTo(0, 0L);
        }
        SimpleExoPlayer inner = playerHolder.player;

        LinkedList<MediaSource> mediaSourceList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            // A fresh FileDataSource factory reads each URI as a local file, and
            // DefaultExtractorsFactory picks the container parser.
            FileDataSource.Factory extractorsFactory = new FileDataSource.Factory();
            DefaultExtractorsFactory eventListener = new DefaultExtractorsFactory();
            // The URI serves both as the item's tag and as its source.
            Object id = list.get(i);
            Uri uri = list.get(i);
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    extractorsFactory, eventListener).createMediaSource(
                    new MediaItem.Builder().setUri(uri).setTag(
                    id).build());
            mediaSourceList.add(mediaSource);
        }

        // The holder's single concatenatedSource is reused by every call and holds only this list.
        playerHolder.concatenatedSource.clear();
        playerHolder.concatenatedSource.addMediaSources(mediaSourceList);

        // Prepares the whole concatenation, so every file in the list plays as one playlist.
        inner.prepare(playerHolder.concatenatedSource);
        // C.TIME_UNSET seeks to the default start of window pos. For example, three URIs with pos
        // 1 start at the beginning of the second file.
        playerHolder.player.seekTo(pos, C.TIME_UNSET);
    }

    @Override
    protected void onCleared() {
        // The null token removes every pending message and callback, so no reload reaches a
        // cleared model.
        ownHandler.removeCallbacksAndMessages(null);
        // If another PlayerModel has already replaced the static handler, it is left in place so
        // StatusObserver still reaches that model.
        if (handler == ownHandler) {
            handler = null;
        }
        super.onCleared();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Sent by StatusObserver when the folder changes.
                files.setValue(fileLister.listVideos());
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
        SimpleExoPlayer current = playerHolder.player;
        // A second call finds null and does nothing.
        if (current != null) {
            // The state is read before release, because the player reference is dropped straight
            // after. The null then tells playList to build a new player.
            playerHolder.position = current.getCurrentPosition();
            playerHolder.windowIndex = playerHolder.player.getCurrentWindowIndex();
            playerHolder.playWhenReady = playerHolder.player.getPlayWhenReady();
            playerHolder.player.release();
            playerHolder.player = null;
        }
    }

    /**
     * Timeline changes are ignored. The other callbacks below keep the listener's empty
     * defaults.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPositionDiscontinuity(int state) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isReading) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }
}
