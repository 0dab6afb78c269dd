/*
 * Holds LiveData for a count, a selected index and a newest-first video list, and keeps the list
 * current by watching the camera and Telegram video folders. Each MediaFileObserver reports a
 * delete or modify by posting what=4 to the static handler, whose handleMessage reloads the list
 * through MediaRepository.listVideos. Other code posts what 1 to 3 with an Integer in obj to set
 * the count or the index. onCleared stops both observers and releases the repository's player.
 */
package app.files.album.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.observer.MediaFileObserver;
import app.media.repo.MediaRepository;
import app.util.AppUtils;

import java.io.File;
import java.util.List;

public class MediaCountViewModel extends AndroidViewModel implements Handler.Callback {
    /**
     * Static so observers can reach the model without a reference; each new instance replaces it,
     * so only the most recently constructed model receives messages.
     */
    public static Handler handler;

    public final MediaRepository repository;
    public final MutableLiveData<Integer> primaryCount;
    public final MutableLiveData<List<Uri>> videoUris;
    public final MutableLiveData<Integer> selectedIndex;

    private final FileObserver cameraVideosObserver;
    private final FileObserver telegramVideosObserver;

    public MediaCountViewModel(Application application) {
        super(application);

        // new Handler(this) binds to the constructing thread's looper, and handleMessage calls
        // LiveData.setValue, which must run on the main thread, so the model has to be built
        // there.
        handler = new Handler(this);

        repository  = new MediaRepository(application);

        primaryCount = new MutableLiveData<>();
        videoUris = new MutableLiveData<>();

        // Set to null when all five scanned folders are missing or empty.
        videoUris.setValue(repository.listVideos());

        selectedIndex = new MutableLiveData<>();
        selectedIndex.setValue(0);

        String s1 = AppUtils.buildPath(new StringBuilder(),"/DCIM/Camera");
        File file1 = new File(s1);
        final String cameraPath = file1.getAbsolutePath();


        String s2 = AppUtils.buildPath(new StringBuilder(),"/Telegram/Telegram Video");
        File file3 = new File(s2);
        final String telegramPath = file3.getAbsolutePath();

        cameraVideosObserver =   new MediaFileObserver(cameraPath);

        telegramVideosObserver =   new MediaFileObserver(telegramPath);

        // Watching starts only after the handler is assigned at the top of the constructor, so an
        // early event has a handler to post to.
        cameraVideosObserver.startWatching();
        telegramVideosObserver.startWatching();
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what)
        {
            // Cases 1 and 2 both set the count; msg.obj must be an Integer, or the cast throws
            // ClassCastException.
            case 1:
                primaryCount.setValue((Integer) msg.obj);
                return true;

            case 2:
                primaryCount.setValue((Integer) msg.obj);
                return true;

            case 3:
                selectedIndex.setValue((Integer) msg.obj);
                return true;

            case 4:
                Log.e("MainModel ","handleMessage case 4");
                videoUris.setValue(repository.listVideos());
                return true;

        }
        // Returning false for unknown what values lets the Handler fall back to its own
        // handleMessage.
        return false;
    }

    @Override
    protected void onCleared() {
        cameraVideosObserver.stopWatching();
        telegramVideosObserver.stopWatching();
        // Releases this model's own player; each MediaRepository builds a separate one in its
        // constructor.
        repository.player.release();
        super.onCleared();
    }


}
