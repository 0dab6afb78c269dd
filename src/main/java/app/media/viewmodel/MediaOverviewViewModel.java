package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import c.r.u;

import app.util.AppUtils;

import app.media.repository.MediaFileRepository;

import status.observer.StatusObserver;

import java.io.File;
import java.util.List;

/**
 * Holds three media lists plus the selected index and mode; message 4 reloads all three lists.
 */
public class MediaOverviewViewModel extends c.r.b_2 implements Handler.Callback {
    public static Handler uiHandler;
    public final MediaFileRepository repository;

    public final u<Integer> selectedIndex;

    public final u<List<Uri>> documents;
    public final u<List<Uri>> images;
    public final u<List<Uri>> videos;
    public final u<Integer> selectedMode;

    public MediaOverviewViewModel(Application application) {
        super(application);
        // Bound to the constructing thread's Looper and replaced by each new instance.
        uiHandler = new Handler(this);

        // Repository
        repository = new MediaFileRepository(application);

        // LiveData
        selectedIndex = new u<>();
        images = new u<>();
        images.i(repository.getImages());
        documents = new u<>();
        documents.i(repository.getVideos());
        videos = new u<>();
        videos.i(repository.getDocuments());
        selectedMode = new u<>();
        // Mode stays 0 until a message 3 arrives.
        selectedMode.i(0);

        String PATH1 = "/WhatsApp/Media/WhatsApp Images";
        String PATH2 = "/WhatsApp Business/Media/WhatsApp Images";

        // start observers on both image folders
        File folder = new File(AppUtils.buildPath(new StringBuilder(), PATH1));
        File folder2 = new File(AppUtils.buildPath(new StringBuilder(), PATH2));

        // Watching starts as soon as the view model is built.
        FileObserver observer = new StatusObserver(folder.getAbsolutePath());
        FileObserver observer2 = new StatusObserver(folder2.getAbsolutePath());

        observer.startWatching();
        observer2.startWatching();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {


            // Codes 1 and 2 both set the index; message.obj must be an Integer or the cast throws
            // ClassCastException.
            case 1:
            case 2:
                selectedIndex.i((Integer) message.obj);
                return true;

            case 3:
                // The same rule applies here: obj must be an Integer, and a null obj is stored as
                // null.
                selectedMode.i((Integer) message.obj);
                return true;

            case 4:
                Log.e("MainModel ", "handleMessage case 4");
                images.i(repository.getImages());
                documents.i(repository.getVideos());
                videos.i(repository.getDocuments());
                return true;


        }

        return false;
    }
}
