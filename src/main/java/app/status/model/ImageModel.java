/*
 * Holds the image URI list in LiveData, loaded in the constructor and reloaded on message 1. The
 * static handler always points at the most recently created instance, and StatusObserver skips it
 * while it is null.
 */
package app.status.model;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.status.files.FileLister;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ImageModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
    public static Handler handler;
    public final FileLister fileLister;
    public final MutableLiveData<List<Uri>> images;

    public ImageModel(Application application) {
        super(application);
        handler = new Handler(this);
        fileLister = new FileLister(application);
        this.images = new MutableLiveData<>();
        images.setValue(null);
        images.setValue(fileLister.listImages());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                images.setValue(fileLister.listImages());
                return true;
            // Consumed with no change. Unknown codes return false to the Handler.
            case 2:
                return true;
        }
        return false;
    }
}
