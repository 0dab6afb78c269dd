/*
 * Exposes the video Uri list from VideoPlayerRepository, loaded when built and reloaded on handler
 * message 1; message 2 is consumed with no action. Building the repository also builds an
 * ExoPlayer, which onCleared releases.
 */
package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.repository.VideoPlayerRepository;

import java.util.List;

public class VideoListViewModel extends AndroidViewModel implements Handler.Callback {

    public final VideoPlayerRepository repository;
    public final MutableLiveData<List<Uri>> videos;

    public static Handler uiHandler;

    public VideoListViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        repository = new VideoPlayerRepository(application);
        videos = new MutableLiveData<>();
        videos.setValue(repository.getVideos());


    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Log.e("VideoListModel ", "case 1");
                videos.setValue(repository.getVideos());
                return true;
            case 2:
                return true;
        }
        return false;
    }

    @Override
    protected void onCleared() {
        // The release comes before super.onCleared, and the repository's player cannot be used
        // after it.
        repository.player.release();
        super.onCleared();
    }
}
