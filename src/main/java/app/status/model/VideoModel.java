/*
 * Holds the video URI list in LiveData, filled in the constructor and reloaded when message 1
 * arrives from StatusObserver. Each new instance replaces the static handler, so only the most
 * recent one receives reloads.
 */
package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.status.files.FileLister;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class VideoModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
    public static Handler handler;
    public final FileLister fileLister;
    public final MutableLiveData<List<Uri>> videos;

    public VideoModel(Application application) {
        super(application);
        handler = new Handler(this);
        fileLister = new FileLister(application);
        videos = new MutableLiveData<>();
        videos.setValue(fileLister.listVideos());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Logs each reload at error level before rereading the folder.
                Log.e("VideoListModel ", "case 1");
                videos.setValue(fileLister.listVideos());
                return true;
            // Consumed without action. Unknown codes return false.
            case 2:
                return true;
        }
        return false;
    }
}
