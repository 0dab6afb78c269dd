/*
 * Serves image and video lists, a position and an index as LiveData, all driven through a static
 * Handler. Messages 1 and 2 set position, and message 3 sets index, from an Integer in msg.obj;
 * message 4 rescans both lists. Two FileObservers, one per status folder, start watching in the
 * constructor and stop in onCleared.
 */
package app.status.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.status.media.StatusFileLoader;
import app.observer3.WhatsAppBusinessObserver;
import app.observer3.WhatsAppStatusObserver;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

public class StatusMediaViewModel extends AndroidViewModel implements Handler.Callback{

    public final MutableLiveData<List<Uri>> imageList;
    public final StatusFileLoader fileLoader;
    public final MutableLiveData<List<Uri>> videoList;
    public final MutableLiveData<Integer> position;
    /**
     * Static, so the latest instance receives every message. The lint check for a static field
     * leak is suppressed here.
     */
    public static @SuppressLint("StaticFieldLeak")
    Handler handler;

    public final MutableLiveData<Integer> index;

    private final FileObserver mo1;
    private final FileObserver mo2;


    public StatusMediaViewModel(Application application) {
        super(application);

        handler = new Handler(this);
        fileLoader = new StatusFileLoader(application);
        // position has no value until message 1 or 2 arrives, while index starts at 0.
        position = new MutableLiveData<>();

        imageList= new MutableLiveData<>();
        imageList.setValue(fileLoader.listImages());

        videoList = new MutableLiveData<>();
        videoList.setValue(fileLoader.listVideos());

        index = new MutableLiveData<>();
        index.setValue(0);

        // Watch both status folders for changes
        String whats= new File(AppUtils.buildPath(new StringBuilder(), Build.VERSION.SDK_INT >= 30 ? "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "/WhatsApp/Media/.Statuses")).getAbsolutePath();
        // These paths use the same SDK-level choice as StatusFileLoader, so the observers watch
        // the folders the lists are read from.
        String business=new File(AppUtils.buildPath(new StringBuilder(), Build.VERSION.SDK_INT >= 30 ? "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses" : "/WhatsApp Business/Media/.Statuses")).getAbsolutePath();

        mo1 =new WhatsAppStatusObserver(whats);
        mo2 =new WhatsAppBusinessObserver(business);

        mo1.startWatching();
        mo2.startWatching();
    }

    @Override
    protected void onCleared() {
        // Stopping both observers here keeps them from watching after the model is gone.
        mo1.stopWatching();
        mo2.stopWatching();
        super.onCleared();
    }



    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
                // msg.obj must be an Integer or null; any other type throws ClassCastException.
                position.setValue((Integer)msg.obj);
                return true;
            case 3:
                index.setValue( (Integer)msg.obj);
                return true;
            case 4:
                Log.e("MainModel ", "handleMessage case 4");
                imageList.setValue(fileLoader.listImages());
                videoList.setValue(fileLoader.listVideos());
                return true;
        }

        return false;
    }
}
