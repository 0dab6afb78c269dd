package app.status.files;

import android.content.Context;

import c.a0.k_2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import e.e.a.b.a1.t;
import e.e.a.b.r0;
import e.e.a.b.v;

/**
 * Keeps one player, its context, a single loadControl, and the state saved by releasePlayer.
 */
public class PlayerHolder {

    public final Context context;
    public r0 player;
    public final t loadControl;
    /**
     * Defaults: play when ready, window 0, position 0. These are applied only to the player built
     * here.
     */
    public boolean playWhenReady = true;
    public long position = 0;
    public int windowIndex = 0;

    public PlayerHolder(Context context) {
        this.context = context;
        player = k_2.r(context,
                new v(context), new DefaultTrackSelector(), new e.e.a.b.t());

        loadControl = new t();

        player.d(playWhenReady);
        player.i(windowIndex, position);

    }
}
