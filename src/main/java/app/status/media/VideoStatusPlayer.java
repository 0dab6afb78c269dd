/*
 * Owns an ExoPlayer set up to start playing at once from the first window. It also holds a
 * ConcatenatingMediaSource, which VideoPlayerViewModel.play fills and hands to the player, and
 * fields where VideoPlayerViewModel.release saves playback state. listVideos scans two status
 * folders, chosen by SDK level, for mp4 and 3gp files in the same way as
 * StatusFileLoader.listVideos.
 */
package app.status.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.util.AppUtils;


import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoStatusPlayer {

    public final Context context;

    /**
     * This field is final and outlives any one player: play clears and refills it, so it survives
     * a release and rebuild of the player.
     */
    public final ConcatenatingMediaSource concatenatedSource;
    /**
     * Not final, because VideoPlayerViewModel.release sets it to null and play rebuilds it.
     * StatusVideosViewModel releases it in onCleared.
     */
    public SimpleExoPlayer player;

    public VideoStatusPlayer(Context context) {
        this.context = context;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(new DefaultLoadControl()).build();

        concatenatedSource = new ConcatenatingMediaSource();

        // These locals share names with the fields declared below but only configure the new
        // player. The fields keep their own initial values.
        boolean playWhenReady =true;
        player.setPlayWhenReady(playWhenReady);

        long position =0;
        int windowIndex=0;
        player.seekTo(windowIndex, position);
    }

    /**
     * Written by VideoPlayerViewModel.release from the live player just before that player is
     * released.
     */
    public boolean playWhenReady = true;
    public int windowIndex = 0;
    public long position = 0L;

    /**
     * Returns null when neither folder has entries. Otherwise it returns a list, possibly empty,
     * ordered newest first within each folder, with business files last.
     */
    public List<Uri> listVideos() {


        // API 30+ reads the statuses from Android/media
        int sdk = Build.VERSION.SDK_INT;
        File whatsApp = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "/WhatsApp/Media/.Statuses"));
        File[] whatsAppVideos = whatsApp.listFiles();
        if (whatsAppVideos != null) {
            Arrays.sort(whatsAppVideos, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (whatsAppVideos.length == 0) whatsAppVideos = null;
        }


        File whatsAppBusiness = new File(AppUtils.buildPath(new StringBuilder(),
                sdk >= 30 ? "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses" : "/WhatsApp Business/Media/.Statuses"));


        File[] business = whatsAppBusiness.listFiles();
        if (business != null) {
            Arrays.sort(business, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            if (business.length == 0) business = null;
        }


        List<Uri> videos = null;

        if (whatsAppVideos != null || business != null) {

            videos = new ArrayList<>();

            if (whatsAppVideos != null)
                for (File f : whatsAppVideos) {
                    Uri uri = Uri.fromFile(f);
                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    // The match ignores case against the listed extensions.
                    if (check.equalsIgnoreCase("mp4") || check.equalsIgnoreCase("3gp"))
                        videos.add(uri);

                }


            if (business != null)
                for (File f : business) {
                    Uri uri = Uri.fromFile(f);

                    String check = AppUtils.afterLast(uri.toString(), ".", 1);

                    if (check.equalsIgnoreCase("mp4") || check.equalsIgnoreCase("3gp"))
                        videos.add(uri);

                }

        }

        return videos;
    }
}
