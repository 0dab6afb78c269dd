package app.video.ui2;

import androidx.lifecycle.Observer;

import app.media.data.VideoFileLoader;

/**
 * Ignores the delivered value. Every call passes player.getCurrentWindowIndex() from the fragment's
 * loader to concatenatedSource.getMediaSource.
 */
public final class PlayerStateObserver implements Observer {
    public final VideoPlayerFragment fragment;

    public PlayerStateObserver(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoFileLoader videoFileLoader = this.fragment.viewModel.loader;
        videoFileLoader.concatenatedSource.getMediaSource(videoFileLoader.player.getCurrentWindowIndex());
    }
}
