package app.media.data;

import android.content.Context;
import android.net.Uri;

import c.a0.k_2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import e.e.a.b.a1.b0;
import e.e.a.b.a1.e0;
import e.e.a.b.a1.t;
import e.e.a.b.e1.x;
import e.e.a.b.r0;
import e.e.a.b.v;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists the video folder and owns the player; the player field is null between releasePlayer and
 * the next prepare.
 */
public class VideoFileLoader {

  public final Context context;
  public boolean playWhenReady = true;
  public r0 player;
  public long playbackPosition = 0;
  public int currentWindowIndex = 0;

  public final t trackRegistry;

  public VideoFileLoader(Context context) {
    this.context  = context;
    player = k_2.r(context,
        new v(context), new DefaultTrackSelector(),
        new e.e.a.b.t());

    trackRegistry = new t();

    // The constructor uses the fields' initial values, which are true, window 0 and position 0.
    player.d(playWhenReady);
    player.i(currentWindowIndex, playbackPosition);
  }

  /**
   * This duplicates MediaFileLoader.loadVideos, including its null results, so the two must be
   * kept in step.
   */
  public List<Uri> loadVideos() {
    ArrayList<Uri> uriArrayList = null;
    final File directories[] = new File[1];

    File imagePath = new File(e.a.a.a.a.q(new StringBuilder(), "/Telegram/Telegram Video"));

    directories[0] = imagePath;

    File[] listFile = directories[0].listFiles();
    if (listFile != null) {
      Arrays.sort(listFile, m.a.a.a.a.b_2.n);

      if (listFile.length == 0) {
        listFile = null;
      }
    }

    if (listFile != null) {
      uriArrayList = new ArrayList<>();

      for (File listFile1 : listFile) {
        Uri img = Uri.fromFile(listFile1);
        String ex = e.a.a.a.a.l(img.toString(), ".", 1);
        if (ex.equals("mp4") || ex.equals("3gp")) {
          uriArrayList.add(img);
        }
      }
    }

    return uriArrayList;
  }

  /**
   * Recreates the player if it was released, queues the given videos and seeks to the given window.
   */
  public void  prepare (List<Uri> videoUris, int currentWindow) {
    if (player == null) {
      // A recreated player starts from true, 0, 0, not from the state that releasePlayer saved in
      // the fields.
      player = k_2.r(context, new v(context),
          new DefaultTrackSelector(),
          new e.e.a.b.t());
      player.d(true);
      player.i(0, 0);
    }

    // One source per URI, added in videoUris order, so currentWindow refers to the same position
    // in both lists.
    LinkedList<b0> sources = new LinkedList<>();

    for (int i = 0; i < videoUris.size(); i++) {
      x sourceFactory =
          new x();
      e.e.a.b.x0.e_2 extractorsFactory =
          new e.e.a.b.x0.e_2();

      e.e.a.b.e1.v adaptiveMediaSourceFactory =  new e.e.a.b.e1.v();
      b0 source1 =  new e0(
          videoUris.get(i),
          sourceFactory, extractorsFactory,
          adaptiveMediaSourceFactory,  null, 1024*1024,
          videoUris.get(i));

      sources.add(source1);
    }
    trackRegistry.n(sources);
    player.G(trackRegistry);
    // -9223372036854775807L equals Long.MIN_VALUE + 1.
    player.i(currentWindow, -9223372036854775807L);
  }

  public r0 getPlayer() {
    return player;
  }

  /**
   * Saves the playback state and releases the player.
   */
  public void  releasePlayer() {
    // The null check makes repeated calls harmless, and nulling the field lets prepare build a
    // fresh player.
    if (player != null) {
     // The state is read before H() is called, because the field is cleared right after.
     playbackPosition = player.C();
     currentWindowIndex = player.z();
     playWhenReady = player.k();
     player.H();
     player = null;
    }
  }
}
