/*
 * Exposes the scanned video list as LiveData and reloads it when a MediaFileObserver posts what=1
 * to the static handler, which each new instance replaces. what=2 is consumed with no effect, and
 * any other value returns false so the Handler handles it itself. onCleared releases the player
 * that this model's repository built.
 */
package app.files.album.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.repo.MediaRepository;

import java.util.List;

public class VideoListViewModel extends AndroidViewModel implements Handler.Callback {
    public static Handler handler; // used to communicate from background thread to viewModel

    public final MediaRepository repository;
    public final MutableLiveData<List<Uri>> videoUris;

    public VideoListViewModel(Application application) {
        super(application);

        handler = new Handler(this);

        repository = new MediaRepository(application);

        videoUris = new MutableLiveData<>();
        // Null when every scanned folder is missing or empty.
        videoUris.setValue(repository.listVideos());

    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what)
        {
            case 1: Log.e("VideoListModel ","case 1");
                videoUris.setValue(repository.listVideos());
                return true;

            case 2:
                return true;

        }
        return false;
    }

    @Override
    protected void onCleared() {
        repository.player.release();
        super.onCleared();
    }
}
