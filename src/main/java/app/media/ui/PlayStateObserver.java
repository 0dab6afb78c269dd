package app.media.ui;

import androidx.lifecycle.Observer;

/**
 * Runs on each emission of the player's playing LiveData.
 */
public final class PlayStateObserver implements Observer {
    public final VideoPlayerFragment fragment;

    public PlayStateObserver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        var host = fragment;
        var playing = (Boolean) value;
        var repository = host.viewModel.repository;
        // Forwards the player's window index to the factory's getMediaSource() on every change.
        repository.concatenatedSource.getMediaSource(repository.player.getCurrentWindowIndex());
    }
}
