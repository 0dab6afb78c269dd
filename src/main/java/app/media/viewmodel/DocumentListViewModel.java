/*
 * Exposes the document Uri list from MediaFileRepository as LiveData. It loads the list once when
 * built and reloads it when its handler gets message 1; message 2 is accepted and ignored, and any
 * other code is left unhandled.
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

public class DocumentListViewModel extends AndroidViewModel implements Handler.Callback {

    public final MutableLiveData<List<Uri>> documents;
    public final MediaFileRepository repository;

    /**
     * Static and replaced by each new instance, so messages reach only the most recently built
     * view model.
     */
    public static Handler uiHandler;

    public DocumentListViewModel(Application application) {
        super(application);
        uiHandler = new Handler(this);

        repository = new MediaFileRepository(application);
        documents = new MutableLiveData<>();

        // The null is overwritten at once by the loaded list, which is itself null when both
        // folders are missing or empty.
        documents.setValue(null);
        documents.setValue(repository.getDocuments());
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                documents.setValue(repository.getDocuments());
                return true;
            case 2:
                return true;
        }
        return false;
    }

}
