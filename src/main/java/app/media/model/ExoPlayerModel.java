package app.media.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import c.r.b_2;
import c.r.u;

import com.google.android.exoplayer2.source.TrackGroupArray;

import e.e.a.b.c1.i_2;
import e.e.a.b.i0;
import e.e.a.b.j0;
import e.e.a.b.k0;
import e.e.a.b.o;
import e.e.a.b.r0;
import e.e.a.b.s0;
import e.e.a.b.w;

import java.util.List;

import app.media.data.VideoFileLoader;

/**
 * Keeps the video list and the loader's player, and registers itself as a player listener; most
 * callbacks forward to default handling.
 */
public class ExoPlayerModel extends b_2
    implements k0.a, Handler.Callback {

  public static Handler handler;
  public final u<Boolean> loading;
  public final u<List<Uri>> videos;
  public final r0 player;
  public final VideoFileLoader loader;

  public ExoPlayerModel(Application application) {
    super(application);

    handler = new Handler(this);

    loading = new u<>();
    videos = new u<>();
    loader = new VideoFileLoader(application);

    videos.i(loader.loadVideos());

    // The final field keeps the player obtained here; a player that loader.prepare creates after
    // releasePlayer is not reflected in this field.
    player = loader.getPlayer();
    player.O();
    // Registers this model as a listener of the player
    player.c.h.addIfAbsent(new o.a(this));
  }

  /**
   * The codes differ from VideoListModel: 0 re-reads the videos, 1 and 2 are consumed with no
   * action, and other codes return false.
   */
  @Override public boolean handleMessage(Message msg) {
    boolean handled = false;
    switch (msg.what) {
      case 0:
        videos.i(loader.loadVideos());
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
   * currentWindow indexes into videoUris; the list must not be null, because prepare iterates over
   * it.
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

  /**
   * Keeps the listener's default handling.
   */
  @Override public void e(boolean playWhenReady, int state) {
    j0.d(this, playWhenReady, state);
  }

  /**
   * Timeline changes are ignored.
   */
  @Override public void m(s0 timeline, Object manifest, int reason) {
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void z(TrackGroupArray trackGroups,
                          i_2 trackSelections) {
    j0.j(this, trackGroups, trackSelections);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void o(w error) {
    j0.c(this, error);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void C(boolean isLoading) {
    j0.h(this, isLoading);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void n(int state) {
    j0.f(this, state);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void f(boolean shuffleModeEnabled) {
    j0.a(this, shuffleModeEnabled);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void g(int repeatMode) {
    j0.e(this, repeatMode);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void E(i0 parameters) {
    j0.b(this, parameters);
  }

  /**
   * Keeps the listener's default handling.
   */
  @Override public void c() {
    j0.g(this);
  }
}
