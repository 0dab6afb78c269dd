package app.video.ui2;

import c.r.v;

import app.media.data.VideoFileLoader;

/**
 * Ignores the delivered value. Every call passes player.z() from the fragment's loader to
 * trackRegistry.t.
 */
public final class PlayerStateObserver implements v {
    public final VideoPlayerFragment fragment;

    public PlayerStateObserver(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // c.r.v
    public final void d(Object obj) {
        VideoFileLoader videoFileLoader = this.fragment.viewModel.loader;
        videoFileLoader.trackRegistry.t(videoFileLoader.player.z());
    }
}
