/*
 * Exposes status video Uris as LiveData, loaded through a VideoStatusPlayer in the constructor and
 * rescanned on message 1; message 2 is consumed without effect. The VideoStatusPlayer builds an
 * ExoPlayer at construction, and onCleared releases it.
 */
package app.status.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.status.media.VideoStatusPlayer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class StatusVideosViewModel extends AndroidViewModel implements Handler.Callback {

    public final VideoStatusPlayer videoLoader;
    public final MutableLiveData<List<Uri>> videoList;
    /**
     * Static, so each new instance takes it over and messages reach only the latest model.
     */
    public static Handler handler;

    public StatusVideosViewModel(Application app) {
        super(app);
        handler = new Handler(this);
        videoLoader = new VideoStatusPlayer(app);
        videoList = new MutableLiveData<>();
        videoList.setValue(videoLoader.listVideos());
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                Log.e("VideoListModel ", "case 1");
                videoList.setValue(videoLoader.listVideos());
                return true;
            case 2:
                return true;
        }
        return false;
    }

    @Override
    protected void onCleared() {
        // The player exists from construction, so it is released here even if nothing was played.
        videoLoader.player.release();
        super.onCleared();
    }
}
