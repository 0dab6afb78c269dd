/*
 * Owns one ExoPlayer, a concatenating media source and saved playback state, and lists playable
 * video files from five shared-storage folders. listVideos reads each folder, sorts it newest
 * first, and keeps entries whose AppUtils.afterLast piece is mp4 or 3gp, in a fixed folder order:
 * camera, downloads, WhatsApp, WhatsApp Business, Telegram. View models each create their own
 * repository and read or replace its public player and state fields directly.
 */
package app.media.repo;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.util.AppUtils;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DefaultLoadControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class MediaRepository {

    public final Context context;
    /**
     * Not final because VideoPlayerViewModel sets it to null on release and later rebuilds it.
     */
    public SimpleExoPlayer player;
    public final ConcatenatingMediaSource concatenatedSource;

    /**
     * Written by VideoPlayerViewModel.releasePlayer; the constructor only ever sees these initial
     * values.
     */
    public boolean playWhenReady = true;
    public long position = 0;
    public int windowIndex = 0;

    public List<Uri> listVideos() {
        // listFiles returns null when the folder is missing or cannot be read.
        File[] root = new File(AppUtils.buildPath(new StringBuilder(),"/DCIM/Camera")).listFiles();

        if(root != null)
        {
            // The reversed comparator orders files by last-modified time descending, so the newest
            // comes first.
            Arrays.sort(root,LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            // An empty folder is turned into null so the all-null check below treats it like a
            // missing one.
            if (root.length == 0) {
                root = null;
            }
        }

        File[] root1 = new File(AppUtils.buildPath(new StringBuilder(),"/Download")).listFiles();
        if(root1 != null)
        {
            Arrays.sort(root1,LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            if (root1.length == 0) {
                root1 = null;
            }
        }

        File[] root2;
        // From Android 11 (API level R) the WhatsApp folders are read under Android/media instead
        // of the storage root.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            root2 = new File(AppUtils.buildPath(new StringBuilder(),"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video")).listFiles();
        else root2 = new File(AppUtils.buildPath(new StringBuilder(),"/WhatsApp/Media/WhatsApp Video")).listFiles();

        if(root2 != null)
        {

            Arrays.sort(root2,LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            if (root2.length == 0) {
                root2 = null;
            }
        }

        File[] root3;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            root3 = new File(AppUtils.buildPath(new StringBuilder(),"/Android/media/com.whatsapp/WhatsApp Business/Media/WhatsApp Video")).listFiles();
        else root3 = new File(AppUtils.buildPath(new StringBuilder(),"/WhatsApp Business/Media/WhatsApp Video")).listFiles();


        if(root3 != null)
        {
            Arrays.sort(root3,LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            if (root3.length == 0) {
                root3 = null;
            }
        }

        File[] root4 = new File(AppUtils.buildPath(new StringBuilder(),"/Telegram/Telegram Video")).listFiles();

        if(root4 != null)
        {

            Arrays.sort(root4,LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            if (root4.length == 0) {
                root4 = null;
            }

        }

        // Returns null rather than an empty list when every folder is missing or empty; a non-null
        // result can still be empty if no entry matches.
        if(root==null&&root1==null&&root2==null&&root3==null&&root4==null)
        {
            return null;
        }

        // Results keep the folder order of the loops below: if Camera yields two matches and
        // Download one, the list holds the two Camera Uris, newest first, then the Download one.
        final ArrayList<Uri> videoUris = new ArrayList<>();
        if(root!=null)
        for (File fileOrDirectory : root) {
            Uri f = Uri.fromFile(fileOrDirectory);

            String k = AppUtils.afterLast(f.toString(), ".", 1);

            // equalsIgnoreCase ignores case, so k matching "mp4" or "3gp" in any case is kept. The other four
            // loops apply the same test.
            if (k.equalsIgnoreCase("mp4") || k.equalsIgnoreCase("3gp")) {

                videoUris.add(f);
            }
        }

        if(root1!=null)
        for (File fileOrDirectory : root1) {
            Uri f = Uri.fromFile(fileOrDirectory);

            String k = AppUtils.afterLast(f.toString(), ".", 1);

            if (k.equalsIgnoreCase("mp4") || k.equalsIgnoreCase("3gp")) {

                videoUris.add(f);
            }
        }

        if(root2!=null)
        for (File fileOrDirectory : root2) {
            Uri f = Uri.fromFile(fileOrDirectory);

            String k = AppUtils.afterLast(f.toString(), ".", 1);

            if (k.equalsIgnoreCase("mp4") || k.equalsIgnoreCase("3gp")) {

                videoUris.add(f);
            }
        }

        if(root3!=null)
        for (File fileOrDirectory : root3) {
            Uri f = Uri.fromFile(fileOrDirectory);

            String k = AppUtils.afterLast(f.toString(), ".", 1);

            if (k.equalsIgnoreCase("mp4") || k.equalsIgnoreCase("3gp")) {

                videoUris.add(f);
            }
        }

        if(root4!=null)
        for (File fileOrDirectory : root4) {
            Uri f = Uri.fromFile(fileOrDirectory);

            String k = AppUtils.afterLast(f.toString(), ".", 1);

            if (k.equalsIgnoreCase("mp4") || k.equalsIgnoreCase("3gp")) {

                videoUris.add(f);
            }
        }

        return videoUris;
    }

    /**
     * Field initializers run before this body, so the new player starts play-when-ready at window
     * 0, position 0.
     */
    public MediaRepository(Context context)
    {
        this.context = context;

        // Because the player is built here, every view model that makes a repository owns a
        // separate player.
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build();

        concatenatedSource = new ConcatenatingMediaSource();

        player.setPlayWhenReady(playWhenReady);
        player.seekTo(windowIndex,position);
    }

}
