/*
 * Holds the recent-images list as LiveData. It loads the list on creation and reloads it when
 * message 1 arrives on the static handler, which CameraFolderObserver posts to after a delete or
 * modify.
 */
package app.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import app.media.MediaRepository;

import java.util.List;

public class RecentImagesModel extends androidx.lifecycle.AndroidViewModel implements Handler.Callback {
 /**
  * Static and overwritten by each new instance, so only the latest model receives reload messages.
  */
 public static Handler handler;
    public final MediaRepository repository;
    public final MutableLiveData<List<Uri>> recentImages;

    public RecentImagesModel(Application application) {
        super(application);
        handler = new Handler(this);
        repository = new MediaRepository(application);
        recentImages = new MutableLiveData<>();
        recentImages.setValue(null);
        // Replaces the null just set; loadMedia itself returns null when none of its folders has
        // any files.
        recentImages.setValue(repository.loadMedia());
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            recentImages.setValue(repository.loadMedia());
            return true;
        } else if(what ==2){
            // Message 2 is consumed without any effect.
            return true;
        }
        return false;
    }
}
