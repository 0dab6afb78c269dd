/*
 * Exposes the image Uri list from MediaFileRepository together with a loading flag. The list is
 * loaded in the constructor and reloaded when the handler gets message 0, while message 1 is
 * accepted with no action. The loading flag is set to true in the constructor, and no code here
 * changes it.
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

public class ImageListLoadingViewModel extends AndroidViewModel implements Handler.Callback {
    public final MutableLiveData<List<Uri>> images;
    public final MutableLiveData<Boolean> loading;
    public final MediaFileRepository repository;

    public static Handler uiHandler;

    public ImageListLoadingViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);
        repository = new MediaFileRepository(application);
        images = new MutableLiveData<>();

        // LiveDatas
        loading = new MutableLiveData<>();

        loading.setValue(true);
        images.setValue(repository.getImages());
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                images.setValue(repository.getImages());
                return true;

            case 1:
                return true;
        }

        return false;
    }
}
