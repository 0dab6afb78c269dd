package app.status.fragments;

import androidx.lifecycle.Observer;

import app.status.media.VideoStatusPlayer;

/**
 * Observer of the video loading state
 */
public final class VideoPlayStateObserver implements Observer<Boolean> {

    //store reference to fragment
    public final StatusVideosFragment fragment;

    //store the reference to call
    public VideoPlayStateObserver(StatusVideosFragment fragment) {
        this.fragment = fragment;
    }

    //when the value changes, pass the player's value on to the bandwidth meter
    @Override public final void onChanged(Boolean playing) {
        // The Boolean itself is ignored: any change, true or false, passes the current window to
        // concatenatedSource.getMediaSource(). videoLoader must be non-null by then.
        VideoStatusPlayer statusPlayer = fragment.videoViewModel.videoLoader;
        statusPlayer.concatenatedSource.getMediaSource(statusPlayer.player.getCurrentWindowIndex());
    }
}
