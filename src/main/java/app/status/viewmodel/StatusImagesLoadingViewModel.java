/*
 * Holds status image Uris as LiveData, loaded in the constructor and reloaded when message 0
 * reaches the handler. The loaded flag is set to true at the start.
 */
package app.status.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.media.StatusFileHelper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class StatusImagesLoadingViewModel extends AndroidViewModel implements Handler.Callback{

    public final MutableLiveData<List<Uri>> imageList;
    public final MutableLiveData<Boolean> loaded;
    public final StatusFileHelper fileHelper;
    /**
     * Static, so each new instance replaces it and messages go to the newest one.
     * Handler(Callback) binds to the constructing thread's Looper, which must be the main thread
     * for the setValue calls in handleMessage.
     */
    public static Handler handler;

    public StatusImagesLoadingViewModel(Application application) {
        super(application);

        handler = new Handler(this);
        fileHelper = new StatusFileHelper();
        imageList = new MutableLiveData<>();
        loaded = new MutableLiveData<>();
        loaded.setValue(true);
        imageList.setValue(fileHelper.listImages());
    }



    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 0:
                imageList.setValue(fileHelper.listImages());
                return true;
            // Message 1 is consumed with no effect, and any other what value returns false.
            case 1:
                return true;
                default:
                    return false;
        }
    }
}
