package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.status.files.FileLister;

import c.r.u;

import java.util.List;

/**
 * Video list from the download folder. Message 1 reloads it, message 2 is consumed with no action,
 * and other codes return false.
 */
public class VideoModel extends c.r.b_2 implements Handler.Callback {
    public static Handler handler;
    public final FileLister fileLister;
    public final u<List<Uri>> videos;

    public VideoModel(Application application) {
        super(application);
        // Static, so each new instance takes over the observer's messages.
        handler = new Handler(this);
        fileLister = new FileLister(application);
        videos = new u<>();
        videos.i(fileLister.listVideos());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log.e("VideoListModel ", "case 1");
                videos.i(fileLister.listVideos());
                return true;
            case 2:
                return true;
        }
        return false;
    }
}
