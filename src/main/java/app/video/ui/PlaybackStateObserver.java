package app.video.ui;

import app.status.files.PlayerHolder;

import c.r.v;

public final class PlaybackStateObserver implements v {

    public final VideoPlayerFragment fragment;

    @Override
    public final void d(Object o) {
        VideoPlayerFragment fragment = this.fragment;
        PlayerHolder playerHolder = fragment.playerViewModel.
                playerHolder;
        // The emitted value is ignored. Each change reads from the player and hands the result to
        // loadControl.
        playerHolder.loadControl.t(playerHolder.player.
                z());
    }

    public PlaybackStateObserver(VideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
