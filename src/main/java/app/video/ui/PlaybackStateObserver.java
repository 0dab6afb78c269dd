package app.video.ui;

import app.status.files.PlayerHolder;

import androidx.lifecycle.Observer;

public final class PlaybackStateObserver implements Observer {

    public final VideoPlayerFragment fragment;

    @Override
    public final void onChanged(Object o) {
        VideoPlayerFragment fragment = this.fragment;
        PlayerHolder playerHolder = fragment.playerViewModel.
                playerHolder;
        // The emitted value is ignored. Each change reads from the player and hands the result to
        // concatenatedSource.
        playerHolder.concatenatedSource.getMediaSource(playerHolder.player.
                getCurrentWindowIndex());
    }

    public PlaybackStateObserver(VideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
