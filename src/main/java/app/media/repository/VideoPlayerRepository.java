/*
 * Owns one ExoPlayer and one playlist source, and lists video files from the two fixed video
 * folders. The constructor builds the player and applies the state fields to it. buildMediaSource
 * refills the single concatenating source from a Uri list, and getVideos supplies such lists
 * newest first. The fields are public: view models read and replace player, and write position,
 * windowIndex and playWhenReady back when they release it.
 */
package app.media.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.util.AppUtils;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class VideoPlayerRepository {

    /**
     * Kept so that a replacement player can be built with the same Context.
     */
    public final Context context;
    public SimpleExoPlayer player;
    /**
     * Created once and reused by every buildMediaSource call, so a player prepared with it follows
     * later changes to its contents.
     */
    public final ConcatenatingMediaSource concatenatedSource;

    /**
     * Playback state applied when the player is built, and where releasing code stores the last
     * values. The defaults start playback as soon as it is ready, at window 0 and position 0 ms.
     */
    public boolean playWhenReady = true;
    public long position = 0;
    public int windowIndex = 0;

    public VideoPlayerRepository(Context context) {
        this.context = context;

        // Uses the default renderers, track selection and buffering; whoever owns the player must
        // release it when it is no longer used.
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build();
        concatenatedSource = new ConcatenatingMediaSource();

        player.setPlayWhenReady(playWhenReady);
        player.seekTo(windowIndex, position);
    }

    /**
     * Every call passes the new list to the same concatenatedSource and returns that instance, so
     * all callers share one object across calls.
     */
    public final MediaSource buildMediaSource(List<Uri> uris) {
        List<MediaSource> mediaSources = new LinkedList<>();

        for (int i = 0; i < uris.size(); i++) {

            // Each Uri becomes a progressive source read straight from local files through
            // FileDataSource. The Uri is also set as the item tag, so the playing item can be
            // matched back to its Uri. The load check interval is 1048576 bytes, that is 1 MiB.
            mediaSources.add(new ProgressiveMediaSource.Factory(new FileDataSource.Factory(), new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(new MediaItem.Builder().setUri(uris.get(i)).setTag(uris.get(i)).build()));
        }

        // Clearing and then adding replaces the whole playlist, so player window i is uris.get(i);
        // an empty list leaves the source empty.
        concatenatedSource.clear();
        concatenatedSource.addMediaSources(mediaSources);
        return concatenatedSource;
    }

    /**
     * Same two-folder listing as MediaFileRepository.getVideos: newest first within each folder,
     * the first folder ahead of the second, and an empty folder counted as missing.
     */
    public List<Uri> getVideos() {

        String PATH = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video";
        } else {
            PATH = "/WhatsApp/Media/WhatsApp Video";
        }
        // listFiles yields null for a missing or unreadable folder, and the empty-array case below
        // is folded into that.
        File[] outputs = new File(AppUtils.buildPath(new StringBuilder(), PATH)).listFiles();

        if (outputs != null) {
            Arrays.sort(outputs, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs.length == 0) {
                outputs = null;
            }
        }

        String PATH2 = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH2 = "/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Video";
        } else {
            PATH2 = "/WhatsApp Business/Media/WhatsApp Video";
        }
        File[] outputs2 = new File(AppUtils.buildPath(new StringBuilder(), PATH2)).listFiles();
        if (outputs2 != null) {
            Arrays.sort(outputs2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (outputs2.length == 0) {
                outputs2 = null;
            }
        }

        if (outputs == null && outputs2 == null) {
            return null;
        }

        List<Uri> uris = new ArrayList<>();
        if (outputs != null) {
            for (File file : outputs) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.afterLast(url, ".", 1);
                // Accepts mp4 and 3gp in any case. The method returns null only when both
                // folders are missing or empty.
                if (lastWord.equalsIgnoreCase("mp4") || lastWord.equalsIgnoreCase("3gp"))
                    uris.add(Uri.fromFile(file));
            }
        }
        if (outputs2 != null) {
            for (File file : outputs2) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.afterLast(url, ".", 1);
                if (lastWord.equalsIgnoreCase("mp4") || lastWord.equalsIgnoreCase("3gp")) uris.add(Uri.fromFile(file));
            }
        }

        return uris;
    }
}
