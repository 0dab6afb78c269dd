/*
 * Plays the scanned videos with ExoPlayer by driving the player and concatenated source held in
 * its MediaRepository. playPlaylist turns each Uri into a file-backed progressive source, swaps
 * the sources into the concatenated source, prepares, and seeks to the chosen window.
 * releasePlayer saves position, window and play-when-ready into the repository and nulls its
 * player, so the next playPlaylist builds a fresh one. MediaFileObserver posts what=0 to the
 * static handler to reload the list, and the listener callbacks pass through to the
 * Player.Listener defaults except onTimelineChanged, which does nothing.
 */
package app.files.album.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.media.repo.MediaRepository;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.LinkedList;
import java.util.List;

public class VideoPlayerViewModel extends AndroidViewModel implements Player.Listener,Handler.Callback {
    public static Handler handler; // used to communicate from background thread to viewModel

    public final MediaRepository repository;
    /**
     * Captures the repository's player at construction; after releasePlayer and a rebuild in
     * playPlaylist it still refers to the released instance, while repository.player holds the
     * live one.
     */
    public final SimpleExoPlayer player;
    public final MutableLiveData<Boolean> playing;
    public final MutableLiveData<List<Uri>> videoUris;

    /**
     * at is a window index into videoUris; seeking with C.TIME_UNSET starts that item from its
     * default position, so at=2 plays the third Uri of the list.
     */
    public void playPlaylist(List<Uri> videoUris,int at)
    {
        // recreate the player if it was released
        if (repository.player == null) {
            Context context = repository.context;
            // Built with the same renderers, track selector and load control as in
            // MediaRepository, but it starts at window 0, position 0, with play-when-ready on,
            // rather than from the saved fields.
            repository.player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build();
            repository.player.setPlayWhenReady(true);
            repository.player.seekTo(0, 0L);
        }
        SimpleExoPlayer videoPlayer = repository.player;

        List<MediaSource> mediaSources = new LinkedList<>();

        // Each source reads its Uri through FileDataSource, so file Uris such as those from
        // listVideos are what it plays; the Uri is also stored as the item's tag.
        for(int i = 0; i < videoUris.size(); i++)
        {

            // 1 * 1024 * 1024 = 1,048,576, the factory's interval, once per source.
            mediaSources.add(
                    new ProgressiveMediaSource.Factory(new FileDataSource.Factory(), new DefaultExtractorsFactory()).createMediaSource(new MediaItem.Builder().setUri(videoUris.get(i)).setTag(videoUris.get(i)).build())
            );
        }

        // Clearing before adding replaces the whole playlist instead of appending to the previous
        // one.
        repository.concatenatedSource.clear();
        repository.concatenatedSource.addMediaSources(mediaSources);

        videoPlayer.prepare(repository.concatenatedSource);

        // Here repository.player is the same object as videoPlayer.
        repository.player.seekTo(at, C.TIME_UNSET);
    }

    public VideoPlayerViewModel(Application application) {
        super(application);

        handler = new Handler(this);

        playing = new MutableLiveData<>();
        videoUris = new MutableLiveData<>();

        repository = new MediaRepository(application);

        videoUris.setValue(repository.listVideos());

        player = repository.player;

        // Registers this model on the construction-time player only; a player rebuilt in
        // playPlaylist has no listener.
        player.addListener(this);


    }


    /**
     * Does nothing when the player is already null, so repeated calls leave the saved fields as
     * they were after the last real release.
     */
    public void releasePlayer()
    {
        if (repository.player != null) {
            repository.position = repository.player.getCurrentPosition();
            repository.windowIndex = repository.player.getCurrentWindowIndex();
            repository.playWhenReady = repository.player.getPlayWhenReady();
            repository.player.release();
            // Nulling the player is what tells playPlaylist to rebuild it.
            repository.player = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what)
        {
            // Posted by MediaFileObserver after a delete or modify event.
            case 0:

                videoUris.setValue(repository.listVideos());
                return true;

            // Cases 1 and 2 are consumed without any effect.
            case 1:
                return true;

            case 2:
                return true;
        }
        return false;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }


    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }


}
