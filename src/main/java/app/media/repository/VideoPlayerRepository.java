package app.media.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import c.a0.k_2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.util.AppUtils;
import e.e.a.b.a1.b0;
import e.e.a.b.a1.e0;
import e.e.a.b.a1.t;
import e.e.a.b.e1.v;
import e.e.a.b.e1.x;
import e.e.a.b.r0;
import e.e.a.b.x0.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Owns the player and the video list; a player exists as soon as the repository is built.
 */
public class VideoPlayerRepository {

    public final Context context;
    public r0 player;
    public final t mediaSourceFactory;

    /**
     * Start state for the first player; releasePlayer in VideoPlayerViewModel writes the last
     * state back here.
     */
    public boolean playWhenReady = true;
    public long position = 0;
    public int windowIndex = 0;

    public VideoPlayerRepository(Context context) {
        this.context = context;

        player = k_2.r(context, new e.e.a.b.v(context), new DefaultTrackSelector(), new e.e.a.b.t());
        mediaSourceFactory = new t();

        player.d(playWhenReady);
        player.i(windowIndex, position);
    }

    /**
     * Every call passes the new list to the same mediaSourceFactory and returns that instance, so
     * all callers share one object across calls.
     */
    public final b0 buildMediaSource(List<Uri> uris) {
        List<b0> mediaSources = new LinkedList<>();

        for (int i = 0; i < uris.size(); i++) {

            mediaSources.add(new e0(uris.get(i), new x(), new e_2(), new v(), null, 1048576, uris.get(i)));
        }

        mediaSourceFactory.n(mediaSources);
        return mediaSourceFactory;
    }

    public List<Uri> getVideos() {

        String PATH = "";
        if (Build.VERSION.SDK_INT >= 30) {
            PATH = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video";
        } else {
            PATH = "/WhatsApp/Media/WhatsApp Video";
        }
        File[] outputs = new File(AppUtils.buildPath(new StringBuilder(), PATH)).listFiles();

        if (outputs != null) {
            Arrays.sort(outputs, m.a.a.a.a.b_2.n);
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
            Arrays.sort(outputs2, m.a.a.a.a.b_2.n);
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
                String lastWord = AppUtils.substringAfterLast(url, ".", 1);
                // Accepts mp4 and 3gp, case-sensitive. The method returns null only when both
                // folders are missing or empty.
                if (lastWord.equals("mp4") || lastWord.equals("3gp"))
                    uris.add(Uri.fromFile(file));
            }
        }
        if (outputs2 != null) {
            for (File file : outputs2) {
                String url = Uri.fromFile(file).toString();
                String lastWord = AppUtils.substringAfterLast(url, ".", 1);
                if (lastWord.equals("mp4") || lastWord.equals("3gp")) uris.add(Uri.fromFile(file));
            }
        }

        return uris;
    }
}
