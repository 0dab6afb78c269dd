/*
 * Exposes the image Uri list from MediaFileRepository as LiveData, loaded when built and reloaded
 * on handler message 1; message 2 is consumed with no action, and any other code returns false.
 */
package app.media.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.repository.MediaFileRepository;

import java.util.List;

public class ImageListViewModel extends AndroidViewModel implements Handler.Callback {

    public final MutableLiveData<List<Uri>> images;
    public final MediaFileRepository repository;

    /**
     * Each constructor replaces this static handler, so only the newest instance receives
     * messages.
     */
    public static Handler uiHandler;

    public ImageListViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        repository = new MediaFileRepository(application);
        images = new MutableLiveData<>();

        images.setValue(null);
        images.setValue(repository.getImages());
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                images.setValue(repository.getImages());
                return true;

            case 2:
                return true;
        }
        return false;
    }
}
