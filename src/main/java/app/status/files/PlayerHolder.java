/*
 * Builds one SimpleExoPlayer with default renderers, track selection and load control, and keeps
 * it together with its context and a single reusable ConcatenatingMediaSource. The three state
 * fields hold what PlayerModel.releasePlayer saves before it frees the player.
 */
package app.status.files;

import android.content.Context;


import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

/**
 * Keeps one player, its context, a single concatenatedSource, and the state saved by releasePlayer.
 */
public class PlayerHolder {

    public final Context context;
    /**
     * Not final because PlayerModel sets it to null on release and builds a new one in playList.
     */
    public SimpleExoPlayer player;
    public final ConcatenatingMediaSource concatenatedSource;
    /**
     * Start values applied at construction, then overwritten by releasePlayer with the released
     * player's state.
     */
    public boolean playWhenReady = true;
    public long position = 0;
    public int windowIndex = 0;

    public PlayerHolder(Context context) {
        this.context = context;
        player = new SimpleExoPlayer.Builder(context,
                new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build();

        concatenatedSource = new ConcatenatingMediaSource();

        player.setPlayWhenReady(playWhenReady);
        // Window 0 at position 0, so a newly built player starts at the beginning of the first
        // item.
        player.seekTo(windowIndex, position);

    }
}
