/*
 * Finds video files in one folder and plays them through a single ExoPlayer that this object
 * creates, queues and releases. loadVideos reads the folder with the same rules as
 * MediaFileLoader.loadVideos. prepare turns a URI list into one concatenated source and starts
 * playback at a chosen entry. releasePlayer stores the position, entry and play flag in public
 * fields and drops the player, and a later prepare then builds a new player.
 */
package app.media.data;

import android.content.Context;
import android.net.Uri;

import app.util.AppUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class VideoFileLoader {

  public final Context context;
  public boolean playWhenReady = true;
  public SimpleExoPlayer player;
  /**
   * Position in milliseconds within the window at currentWindowIndex; it is set by releasePlayer
   * and is 0 until the first release.
   */
  public long playbackPosition = 0;
  public int currentWindowIndex = 0;

  /**
   * One concatenating source is reused for the whole life of the object; prepare empties and
   * refills it instead of creating a new one.
   */
  public final ConcatenatingMediaSource concatenatedSource;

  /**
   * The player is built at once, so each instance holds player resources until releasePlayer runs;
   * the initial seek uses the field defaults, window 0 at position 0.
   */
  public VideoFileLoader(Context context) {
    this.context  = context;
    player = new SimpleExoPlayer.Builder(context,
        new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context))
        .setLoadControl(new DefaultLoadControl()).build();

    concatenatedSource = new ConcatenatingMediaSource();

    player.setPlayWhenReady(playWhenReady);
    player.seekTo(currentWindowIndex, playbackPosition);
  }

  /**
   * Returns null for a missing, unreadable or empty folder, otherwise the matching files with the
   * newest first.
   */
  public List<Uri> loadVideos() {
    ArrayList<Uri> uriArrayList = null;
    final File directories[] = new File[1];

    File imagePath = new File(AppUtils.buildPath(new StringBuilder(), "/Telegram/Telegram Video"));

    directories[0] = imagePath;

    File[] listFile = directories[0].listFiles();
    if (listFile != null) {
      Arrays.sort(listFile, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

      if (listFile.length == 0) {
        listFile = null;
      }
    }

    if (listFile != null) {
      uriArrayList = new ArrayList<>();

      for (File listFile1 : listFile) {
        Uri img = Uri.fromFile(listFile1);
        String ex = AppUtils.afterLast(img.toString(), ".", 1);
        if (ex.equalsIgnoreCase("mp4") || ex.equalsIgnoreCase("3gp")) {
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
    // After releasePlayer the field is null; the new player starts with play-when-ready on at
    // window 0, position 0, not with the values releasePlayer saved.
    if (player == null) {
      player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context))
          .setTrackSelector(new DefaultTrackSelector(context))
          .setLoadControl(new DefaultLoadControl()).build();
      player.setPlayWhenReady(true);
      player.seekTo(0, 0);
    }

    LinkedList<MediaSource> sources = new LinkedList<>();

    // Builds one progressive source per URI, read through a local file data source; each MediaItem
    // is tagged with its own URI, so an item's tag gives back the URI it came from.
    for (int i = 0; i < videoUris.size(); i++) {
      FileDataSource.Factory sourceFactory =
          new FileDataSource.Factory();
      DefaultExtractorsFactory extractorsFactory =
          new DefaultExtractorsFactory();

      DefaultLoadErrorHandlingPolicy adaptiveMediaSourceFactory =  new DefaultLoadErrorHandlingPolicy();
      // setContinueLoadingCheckIntervalBytes(1024*1024) makes the loader check whether to keep
      // loading after every 1,048,576 bytes read.
      MediaSource source1 =  new ProgressiveMediaSource.Factory(
          sourceFactory, extractorsFactory)
          .setLoadErrorHandlingPolicy(adaptiveMediaSourceFactory).setContinueLoadingCheckIntervalBytes(1024*1024)
          .createMediaSource(new MediaItem.Builder().setUri(videoUris.get(i))
          .setTag(videoUris.get(i)).build());

      sources.add(source1);
    }
    // Clearing first keeps the queue equal to videoUris; without it, a second call would append,
    // and window indices would no longer match list positions.
    concatenatedSource.clear();
    concatenatedSource.addMediaSources(sources);
    // After the queue is prepared, the following seek with an unset time starts window
    // currentWindow at its default position, so currentWindow is an index into videoUris.
    player.prepare(concatenatedSource);
    // C.TIME_UNSET equals Long.MIN_VALUE + 1.
    player.seekTo(currentWindow, C.TIME_UNSET);
  }

  /**
   * Returns null after releasePlayer until prepare runs again.
   */
  public SimpleExoPlayer getPlayer() {
    return player;
  }

  /**
   * Saves the playback state and releases the player.
   */
  public void  releasePlayer() {
    if (player != null) {
     // The state is read before release() is called, because the field is cleared right after.
     playbackPosition = player.getCurrentPosition();
     currentWindowIndex = player.getCurrentWindowIndex();
     playWhenReady = player.getPlayWhenReady();
     player.release();
     // Setting the field to null marks the release, so prepare knows to rebuild the player and a
     // second releasePlayer call does nothing.
     player = null;
    }
  }
}
