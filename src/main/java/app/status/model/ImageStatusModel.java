/*
 * Holds image URIs and a ready flag in LiveData. Unlike the other list models, it reloads on
 * message code 0, which StatusObserver sends to it. The static handler is reassigned by each new
 * instance.
 */
package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.files.FileLister;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ImageStatusModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
    public static Handler handler;
    public final FileLister fileLister;
    public final MutableLiveData<List<Uri>> images;
    public final MutableLiveData<Boolean> ready;

    public ImageStatusModel(Application application) {
        super(application);
        handler = new Handler(this);
        fileLister = new FileLister(application);
        this.images = new MutableLiveData<>();
        this.ready = new MutableLiveData<>();
        // ready is already TRUE when the constructor ends, and the image list is filled in the
        // same constructor.
        ready.setValue(Boolean.TRUE);
        images.setValue(fileLister.listImages());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                images.setValue(fileLister.listImages());
                return true;
            // Code 1 is consumed without effect. Other codes fall through to false.
            case 1:
                return true;
        }
        return false;
    }
}
