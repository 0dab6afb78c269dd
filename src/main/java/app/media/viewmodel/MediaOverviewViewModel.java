/*
 * Holds the shared state of a media overview: the selected index and mode, plus three Uri lists
 * loaded from MediaFileRepository. Senders drive it through the static handler: messages 1 and 2
 * set the index, 3 sets the mode, and 4 reloads all three lists. Two StatusObserver instances
 * watch the image folders from construction until onCleared stops them.
 */
package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;

import app.media.repository.MediaFileRepository;

import status.observer.StatusObserver;

import java.io.File;
import java.util.List;

public class MediaOverviewViewModel extends AndroidViewModel implements Handler.Callback {
    public static Handler uiHandler;
    public final MediaFileRepository repository;

    /**
     * Starts with no value and is set only by message 1 or 2.
     */
    public final MutableLiveData<Integer> selectedIndex;

    public final MutableLiveData<List<Uri>> documents;
    public final MutableLiveData<List<Uri>> images;
    public final MutableLiveData<List<Uri>> videos;
    public final MutableLiveData<Integer> selectedMode;

    private final FileObserver observer;
    private final FileObserver observer2;

    public MediaOverviewViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        // Repository
        repository = new MediaFileRepository(application);

        // LiveData
        selectedIndex = new MutableLiveData<>();
        images = new MutableLiveData<>();
        images.setValue(repository.getImages());
        documents = new MutableLiveData<>();
        documents.setValue(repository.getVideos());
        videos = new MutableLiveData<>();
        videos.setValue(repository.getDocuments());
        selectedMode = new MutableLiveData<>();
        selectedMode.setValue(0);

        // Both paths are fixed, with no API-level check like the one in the repository.
        String PATH1 = "/WhatsApp/Media/WhatsApp Images";
        String PATH2 = "/WhatsApp Business/Media/WhatsApp Images";

        // start observers on both image folders
        File folder = new File(AppUtils.buildPath(new StringBuilder(), PATH1));
        File folder2 = new File(AppUtils.buildPath(new StringBuilder(), PATH2));

        // Each observer watches one folder by its absolute path, and each startWatching is paired
        // with a stopWatching in onCleared.
        observer = new StatusObserver(folder.getAbsolutePath());
        observer2 = new StatusObserver(folder2.getAbsolutePath());

        observer.startWatching();
        observer2.startWatching();
    }

    @Override
    protected void onCleared() {
        // Stopping both observers here ends their watching when the view model is discarded.
        observer.stopWatching();
        observer2.stopWatching();
        super.onCleared();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {


            case 1:
            case 2:
                // message.obj must hold an Integer; any other object type throws
                // ClassCastException here.
                selectedIndex.setValue((Integer) message.obj);
                return true;

            case 3:
                selectedMode.setValue((Integer) message.obj);
                return true;

            case 4:
                // Logs at error level, then rereads all three lists from disk on the handler's
                // thread.
                Log.e("MainModel ", "handleMessage case 4");
                images.setValue(repository.getImages());
                documents.setValue(repository.getVideos());
                videos.setValue(repository.getDocuments());
                return true;


        }

        return false;
    }
}
