/*
 * Holds the gallery's image list as LiveData. It loads the list once when created and again when
 * message 0 arrives on the static handler, which CameraFolderObserver posts to.
 */
package app.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import app.media.MediaRepository;

import java.util.List;

public class GalleryModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback{
 /**
  * Static and reassigned by each new instance, so messages reach only the most recently created
  * model, on the thread that created it.
  */
 public static Handler handler;
    public final MediaRepository repository;
    public final MutableLiveData<List<Uri>> images;
    public final MutableLiveData<Boolean> ready;

    public GalleryModel(Application application) {
        super(application);
        handler = new Handler(this);
        repository = new MediaRepository(application);
        images = new MutableLiveData<>();
        ready = new MutableLiveData<>();
        // loadMedia runs synchronously here, on the constructing thread.
        ready.setValue(true);
        images.setValue(repository.loadMedia());
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            images.setValue(repository.loadMedia());
            return true;
        } else if(what ==1){

            return true;
        }

        // Returning false passes any other code on to the Handler's own handleMessage.
        return false;
    }
}
