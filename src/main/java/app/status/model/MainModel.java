/*
 * Holds three URI lists, a selection and a page index, and creates and starts the StatusObserver
 * on the download folder. When that observer sees a DELETE or MODIFY event, it sends message 4
 * back here, and all three lists are reloaded on the handler's thread. Messages 1 and 2 set
 * selection, and message 3 sets pageIndex, each from an Integer in msg.obj.
 */
package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.status.files.FileLister;
import app.status.observer.StatusObserver;
import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

public class MainModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {

    public static Handler handler;
    public final FileLister fileLister;
    public final MutableLiveData<Integer> selection;
    public final MutableLiveData<List<Uri>> documents;
    public final MutableLiveData<List<Uri>> images;
    public final MutableLiveData<List<Uri>> videos;
    public final MutableLiveData<Integer> pageIndex;
    private final StatusObserver statusObserver;


    public MainModel(Application application) {
        super(application);

        // Set before the observer starts, because StatusObserver.onEvent uses MainModel.handler
        // without a null check.
        handler = new Handler(this);

        fileLister = new FileLister(application);
        this.selection = new MutableLiveData<>();

        this.documents = new MutableLiveData<>();
        documents.setValue(fileLister.listImages());

        this.images = new MutableLiveData<>();
        images.setValue(fileLister.listVideos());

        this.videos = new MutableLiveData<>();
        videos.setValue(fileLister.listDocuments());

        this.pageIndex = new MutableLiveData<>();
        // The first page index is 0.
        pageIndex.setValue(0);

        String path = new File(AppUtils.buildPath(new StringBuilder(), "/Download"))
                .getAbsolutePath();
        // The observer is kept in a field, because a FileObserver that is garbage collected stops
        // sending events.
        statusObserver = new StatusObserver(path);
        statusObserver.startWatching();
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
                // msg.obj must be an Integer; any other type throws ClassCastException here.
                selection.setValue((Integer) msg.obj);
                return true;

            case 3:
                pageIndex.setValue((Integer) msg.obj);
                return true;

            // Each setValue runs on the handler's thread, which setValue requires to be the main
            // thread.
            case 4:
                // Sent by the folder observer: reload every list
                Log.e("MainModel ", "handleMessage case 4");
                documents.setValue(fileLister.listImages());
                images.setValue(fileLister.listVideos());
                videos.setValue(fileLister.listDocuments());
                return true;
        }
        return false;
    }
}
