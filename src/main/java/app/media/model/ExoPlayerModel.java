/*
 * Connects a VideoFileLoader's player and video list to the UI layer and takes reload requests
 * through a static Handler. The constructor loads the list, takes the loader's player and
 * registers itself as that player's listener; playMedia and releasePlayer pass straight to the
 * loader. A message with what 0 reloads the list, 1 and 2 are consumed with no action, and other
 * values return false. The listener overrides pass events to the interface defaults, except
 * timeline changes, which do nothing.
 */
package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

import java.util.List;

import app.media.data.VideoFileLoader;

public class ExoPlayerModel extends AndroidViewModel
    implements Player.Listener, Handler.Callback {

  /**
   * Static so other code can post to the most recently built instance; each new instance
   * overwrites it.
   */
  public static Handler handler;
  /**
   * Keeps this instance's own handler, so onCleared can clear its messages even after another
   * instance has replaced the static field.
   */
  private final Handler ownHandler;
  public final MutableLiveData<Boolean> loading;
  public final MutableLiveData<List<Uri>> videos;
  public final SimpleExoPlayer player;
  public final VideoFileLoader loader;

  public ExoPlayerModel(Application application) {
    super(application);

    // Handler(Callback) binds to the current thread's Looper, so messages run on the thread that
    // built the model, and LiveData.setValue in handleMessage requires that thread to be the main
    // thread.
    handler = new Handler(this);
    ownHandler = handler;

    loading = new MutableLiveData<>();
    videos = new MutableLiveData<>();
    loader = new VideoFileLoader(application);

    videos.setValue(loader.loadVideos());

    player = loader.getPlayer();
    // Registers this model as a listener of the player
    player.addListener(this);
  }

  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 0:
        videos.setValue(loader.loadVideos());
        handled = true;
        break;
      case 1:
      case 2:
        handled = true;
        break;
      default:
    }

    return handled;
  }

  /**
   * Rebuilds the loader's queue from videoUris and starts playback at index currentWindow of that
   * list.
   */
  public void playMedia(List<Uri> videoUris, int currentWindow) {
    loader.prepare(videoUris, currentWindow);
  }

  /**
   * Saves the playback state and releases the player.
   */
  public void releasePlayer() {
    loader.releasePlayer();
  }

  @Override protected void onCleared() {
    ownHandler.removeCallbacksAndMessages(null);
    // Pending messages are removed first, so none arrive after clearing; the static field is
    // nulled only if it still holds this instance's handler, so a newer model's handler stays
    // reachable.
    if (handler == ownHandler) {
      handler = null;
    }
    super.onCleared();
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onPlayerStateChanged(boolean playWhenReady, int state) {
    Player.Listener.super.onPlayerStateChanged(playWhenReady, state);
  }

  /**
   * Timeline changes are ignored.
   */
  @Override public void onTimelineChanged(Timeline timeline, int reason) {
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onTracksChanged(Tracks tracks) {
    Player.Listener.super.onTracksChanged(tracks);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onPlayerError(PlaybackException error) {
    Player.Listener.super.onPlayerError(error);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onLoadingChanged(boolean isLoading) {
    Player.Listener.super.onLoadingChanged(isLoading);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onPositionDiscontinuity(int state) {
    Player.Listener.super.onPositionDiscontinuity(state);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onRepeatModeChanged(int repeatMode) {
    Player.Listener.super.onRepeatModeChanged(repeatMode);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    Player.Listener.super.onPlaybackParametersChanged(parameters);
  }
}
